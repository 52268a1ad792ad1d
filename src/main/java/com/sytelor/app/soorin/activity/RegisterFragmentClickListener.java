/*
 * Shows the fragment container, then swaps a new RegisterFragment into it with a fade transition
 * under the tag REGISTER_FRAG.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

import com.sytelor.app.soorin.demo.R;

import app.register.RegisterFragment;

class RegisterFragmentClickListener implements View.OnClickListener {

    final LoginActivity activity;

    RegisterFragmentClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The container is made visible first because the register fragment is drawn inside it.
        this.activity.findViewById(R.id.fragmant_container).setVisibility(View.VISIBLE);
        androidx.fragment.app.FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.replace(R.id.fragmant_container, new RegisterFragment(), "REGISTER_FRAG");
        // Putting the transaction on the back stack lets the back button pop the register fragment
        // off again.
        transaction.addToBackStack("REGISTER_FRAG");
        transaction.commit();
    }
}
