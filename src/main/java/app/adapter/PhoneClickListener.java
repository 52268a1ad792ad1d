package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the number of the home page's contact section filled in.
 */
class PhoneClickListener implements View.OnClickListener {
    final HomeItemsAdapter host;
    final String phone;

    PhoneClickListener(HomeItemsAdapter host, String phone) {
        this.host = host;
        this.phone = phone;
    }

    @Override
    public void onClick(View view) {
        // ACTION_DIAL only fills in the number; the user still has to start the call.
        Intent dial = new Intent(Intent.ACTION_DIAL);
        // The number is used as given, with no check that it is empty or valid.
        dial.setData(Uri.parse("tel:" + phone));
        host.context.startActivity(dial);
    }
}
