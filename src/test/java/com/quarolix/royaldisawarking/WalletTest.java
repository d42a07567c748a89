/*
 * Robolectric tests of the wallet and commission screens, run against the server that AppTestBase
 * provides. The wallet fragment must reject out-of-range or unaffordable amounts on the form
 * itself, then send valid add-money and withdraw requests in order. The history activity must list
 * only one user's requests, and the commission screen must show a total derived from plays that
 * carry a referral code. Each test drives views by id and clicks, and calls idle() before reading
 * what the app produced.
 */
package com.quarolix.royaldisawarking;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quarolix.royaldisawarking.network.APIClient;
import com.quarolix.royaldisawarking.network.NetworkInterface;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class WalletTest extends AppTestBase {

    /**
     * Types an amount, clicks the given button and returns the error the click left on the field,
     * or null when it set none. The error is cleared first so that a message from the previous
     * call cannot be read as this call's result.
     */
    private static String request(View wallet, String amount, int button) {
        EditText field = wallet.findViewById(R.id.amount);
        field.setError(null);
        field.setText(amount);
        wallet.findViewById(button).performClick();
        return field.getError() == null ? null : field.getError().toString();
    }

    @Test
    public void walletChecksTheLimitsThenSendsRequests() throws Exception {
        Home_Activity home = home();
        ((BottomNavigationView) home.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_artists);
        idle();
        View wallet = home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals("Balance: \u20b9500", text(wallet, R.id.balance));
        assertEquals(Home_Activity.withdraw, text(wallet, R.id.withdraw_note));

        assertEquals("Minimum amount is 100", request(wallet, "50", R.id.add_money));
        // An empty field is rejected with the withdraw minimum message.
        assertEquals("Minimum withdraw is 200", request(wallet, "", R.id.withdraw));
        assertEquals("Maximum withdraw is 5000", request(wallet, "6000", R.id.withdraw));
        // 600 lies inside the 200 to 5000 withdraw range but above the ₹500 balance shown earlier,
        // so only the balance check can reject it.
        assertEquals("Insufficient balance", request(wallet, "600", R.id.withdraw));
        // None of the four rejected amounts may reach the server.
        assertEquals(0, server.requests().size());

        request(wallet, "300", R.id.add_money);
        // Draining between the two clicks lets the add-money request finish first, so the indexes
        // 0 and 1 checked below follow click order.
        idle();
        request(wallet, "250", R.id.withdraw);
        idle();
        List<Map<String, String>> requests = server.requests();
        assertEquals(2, requests.size());
        assertEquals("Add money 300", requests.get(0).get("type") + " " + requests.get(0).get("amount"));
        assertEquals("Withdraw 250", requests.get(1).get("type") + " " + requests.get(1).get("amount"));
    }

    @Test
    public void walletHistoryListsTheUsersRequests() throws Exception {
        loggedIn();
        // Seeds one request for user 1 and one for user 2 directly through the API, and execute()
        // finishes each before the activity is built. The history expects a single row, so the
        // other user's request must be left out.
        NetworkInterface api = APIClient.getClient(app, "add_money.php").create(NetworkInterface.class);
        api.add_money("1", "300").execute();
        api.withdraw("2", "400").execute();
        Wallet_History_Activity history = Robolectric.buildActivity(Wallet_History_Activity.class).setup().get();
        idle();

        RecyclerView rows = history.findViewById(R.id.wallet_history_recy);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Add money", text(row(rows, 0), R.id.type));
        assertEquals("\u20b9300", text(row(rows, 0), R.id.amount));
        // A new request is listed as Pending.
        assertEquals("Pending", text(row(rows, 0), R.id.status));
    }

    @Test
    public void commissionIsComputedFromPlaysWithTheReferralCode() throws Exception {
        JSONArray plays = new JSONArray();
        // A single play of 200 that carries the referral code RAVI100.
        plays.put(new JSONObject().put("datee", "2026-12-01").put("game_id", "1").put("user_id", "2")
                .put("user_name", "Sita Sharma").put("number", "12").put("amount", "200").put("ah", "No")
                .put("bh", "No").put("win_amount", "18000").put("refer_id", "RAVI100"));
        APIClient.getClient(app, "register.php").create(NetworkInterface.class).playgame(plays.toString()).execute();
        Home_Activity home = home();
        click(home.findViewById(R.id.nv), R.id.commision);
        idle();

        View commission = home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals("RAVI100", text(commission, R.id.referral_code));
        // ₹10 from the single 200 stake is 5 percent of that stake.
        assertEquals("\u20b910", text(commission, R.id.commission));
    }
}
