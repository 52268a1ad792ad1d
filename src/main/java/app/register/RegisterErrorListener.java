/*
 * Reports a failed registration request by toasting the fetch-failure text through the fragment
 * and then calling hideError on its login activity.
 */
package app.register;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sytelor.app.soorin.demo.R;

class RegisterErrorListener implements Response.ErrorListener {
    final RegisterFragment fragment;

    RegisterErrorListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        RegisterFragment.notifyMessage(this.fragment, this.fragment.getString(R.string.faild_getting_data));
        // loginActivity is assigned in RegisterFragment.onActivityCreated, which runs before the
        // submit card can be clicked, so it is set by the time this runs.
        this.fragment.loginActivity.hideError();
    }
}
