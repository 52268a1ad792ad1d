/*
 * Builds the form-encoded POST body for registration with the action name "registerWithEmail" and
 * the email, phone and password. Volley calls getParams when it writes the body, so the values are
 * read from the fragment's fields at send time, not when the request is created.
 */
package app.register;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sytelor.app.soorin.utils.Codec;

import java.util.HashMap;
import java.util.Map;

class RegisterRequest extends StringRequest {
    final RegisterFragment fragment;

    RegisterRequest(RegisterFragment registerFragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = registerFragment;
    }

    @Override
    protected Map<String, String> getParams() {
        // The "action" value is sent as is, while the three user values each go through
        // Codec.encode first.
        Map<String, String> params = new HashMap<>();
        params.put("action", "registerWithEmail");
        params.put("email", Codec.encode(this.fragment.emailEditText.getText().toString()));
        params.put("phone", Codec.encode(this.fragment.phoneEditText.getText().toString()));
        params.put("password", Codec.encode(this.fragment.passwordEditText.getText().toString()));
        return params;
    }
}
