package com.evmerel.emailwriting.activities;

import android.view.LayoutInflater;

import app.binding.SendMailBinding;
import util.FunctionReference;
import util.Intrinsics;

import functions.Function1;

/**
 * Singleton passed to BaseActivity's constructor, so the base class can inflate SendMailBinding
 * from a LayoutInflater.
 */
final class BindingInflater extends FunctionReference implements Function1<LayoutInflater, SendMailBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(1, SendMailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/evmerel/emailwriting/databinding/ActivitySendMailBinding;", 0);
    }

    @Override
    public final SendMailBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return SendMailBinding.inflate(layoutInflater);
    }
}
