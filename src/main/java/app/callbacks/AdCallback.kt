package app.callbacks

/** Marks a screen that shows interstitial ads. */
interface AdCallback
