/*
 * The fragment holds both the checks and the request; a false from validateInputs makes the click
 * do nothing, and nothing here reports why.
 */
package app.register;

import android.view.View;

/**
 * Sends the registration once the form passes validation.
 */
class SubmitRegistrationClickListener implements View.OnClickListener {
    final RegisterFragment fragment;

    SubmitRegistrationClickListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.validateInputs()) {
            this.fragment.submitRegistration();
        }
    }
}
