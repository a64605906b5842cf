package com.evmerel.emailwriting.activities;

import android.view.LayoutInflater;

import app.binding.CreateSubCategoryBinding;
import o3.l_2;
import app.util.j_2;

// Reference to the binding's inflate method, handed to the base activity
final class BindingInflater extends j_2 implements l_2<LayoutInflater, CreateSubCategoryBinding> {
    /**
     * Single shared instance, because the object holds no state.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // Arity 1 plus the target method's name and signature, passed to the superclass.
        super(1, CreateSubCategoryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/evmerel/emailwriting/databinding/ActivityCreateNewSubCategoryBinding;", 0);
    }

    @Override
    public final CreateSubCategoryBinding c(LayoutInflater layoutInflater) {
        // Creates the screen's binding from the given inflater.
        return CreateSubCategoryBinding.inflate(layoutInflater);
    }
}
