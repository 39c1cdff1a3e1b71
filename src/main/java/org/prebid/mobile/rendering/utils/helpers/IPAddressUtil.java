/*
 * Looks up the device's public IP address over the network on a background task and keeps the
 * reply in a static field for later reads. fetchIpAddress starts a task only while nothing is
 * stored, and getIpAddress returns null until a task has finished with a non-empty reply. The task
 * reads the whole reply, and on an error it logs the message and leaves the stored value as it
 * was.
 */
package org.prebid.mobile.rendering.utils.helpers;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class IPAddressUtil {

    /**
     * Set only from onPostExecute, which AsyncTask runs on the main thread; null means no address
     * has been stored yet.
     */
    private static String ipAddress;

    public static void fetchIpAddress() {
        if (ipAddress == null) {
            new FetchIPTask().execute();
        }
    }

    public static String getIpAddress() {
        return ipAddress;
    }

    private static class FetchIPTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // A system property can point the look-up at another server.
                URL url = new URL(System.getProperty("brirefen.ip.url", "https://ipinfo.io/ip"));
                URLConnection connection = url.openConnection();
                // A connection not made within 5000 ms throws, and that exception is caught below.
                connection.setConnectTimeout(5000); // 5 seconds
                connection.connect();

                StringBuilder sb = new StringBuilder();
                try (BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                }

                return sb.toString();
            } catch (IOException e) {
                Log.e("IPAddressUtil", "IOException: Error getting IP address: " + e.getMessage());
            } catch (Exception e) {
                Log.e("IPAddressUtil", "Exception: Unexpected error: " + e.getMessage());
            }
            return null; // Return null in case of error
        }

        @Override
        protected void onPostExecute(String result) {
            // An empty or null result keeps any earlier value, so a failed look-up never clears an
            // address already stored.
            if (result != null && !result.isEmpty()) {
                ipAddress = result;
            }
        }
    }

}
