/*
 * Handles a tap on an email entry by opening an email composer addressed to the stored address,
 * with the app name from AppPreferences as the subject. Before launching, it checks that some app
 * can take the mailto intent and shows a short toast instead when none can.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;

class EmailClickListener implements View.OnClickListener {
    final HomeItemsAdapter host;
    final String address;
    final AppPreferences subjectProvider;

    EmailClickListener(HomeItemsAdapter host, String address,
                       AppPreferences subjectProvider) {
        this.host = host;
        this.address = address;
        this.subjectProvider = subjectProvider;
    }

    @Override
    public void onClick(View view) {
        Intent sendEmail = new Intent(Intent.ACTION_SENDTO);
        String[] TO = {address};
        // A bare "mailto:" data URI with ACTION_SENDTO limits matches to email apps; EXTRA_EMAIL
        // takes a String array, hence the one-element TO.
        sendEmail.setData(Uri.parse("mailto:"));
        sendEmail.putExtra(Intent.EXTRA_EMAIL, TO);
        sendEmail.putExtra(Intent.EXTRA_SUBJECT, subjectProvider.getAppName());
        if (sendEmail.resolveActivity(host.context.getPackageManager()) != null) {
            Context context = host.context;
            context.startActivity(Intent.createChooser(sendEmail,
                    context.getString(R.string.send_email_using)));
        } else {
            Context context = host.context;
            Toast.makeText(context,
                    context.getString(R.string.email_application_not_found),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
