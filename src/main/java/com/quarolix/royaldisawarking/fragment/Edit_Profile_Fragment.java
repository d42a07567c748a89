/*
 * First loads the current profile from profile_view.php to prefill both fields. Then, on save,
 * sends the new names to edit_profile.php. Both use the user id read once from the "id"
 * preferences. On a successful save it stores "first last" as the name in those preferences, shows
 * the server's message and pops the back stack. Each request shows and dismisses the same
 * non-cancelable dialog.
 */
package com.quarolix.royaldisawarking.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quarolix.royaldisawarking.R;
import com.quarolix.royaldisawarking.model.Add_wallet_Amount;
import com.quarolix.royaldisawarking.model.Profile_data;
import com.quarolix.royaldisawarking.network.APIClient;
import com.quarolix.royaldisawarking.network.NetworkInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the user's first and last name. Opened from Profile_fragment with addToBackStack, so a
 * successful save pops back to the profile, which reloads and shows the new name.
 */
public class Edit_Profile_Fragment extends Fragment {
    EditText first_name, last_name;
    Button save;
    ProgressDialog dialog;
    String id;
    SharedPreferences sharedPreferences;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);

        // Without an activity the id stays null and both requests are sent with it.
        if (getActivity() != null) {
            sharedPreferences = getActivity().getSharedPreferences("id", Context.MODE_PRIVATE);
            id = sharedPreferences.getString("id", "");
        }

        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        first_name = view.findViewById(R.id.first_name);
        last_name = view.findViewById(R.id.last_name);
        save = view.findViewById(R.id.save);
        // Both fields are checked before deciding, so both errors can show at once; saveProfile
        // runs only when both trimmed values are non-empty.
        save.setOnClickListener(v -> {
            String first = first_name.getText().toString().trim();
            String last = last_name.getText().toString().trim();
            boolean ok = true;
            if (first.isEmpty()) {
                first_name.setError("Enter first name");
                ok = false;
            }
            if (last.isEmpty()) {
                last_name.setError("Enter last name");
                ok = false;
            }
            if (ok) {
                saveProfile(first, last);
            }
        });

        // Runs on every view creation, so returning to this fragment refetches and overwrites any
        // unsaved text.
        getdata();
        return view;
    }

    void getdata() {
        dialog.show();
        try {

            NetworkInterface apiService =
                    APIClient.getClient(getActivity(), "profile_view.php").create(NetworkInterface.class);

            Call<Profile_data> call = apiService.profile_view(id);
            call.enqueue(new Callback<Profile_data>() {
                @Override
                public void onResponse(Call<Profile_data> call, Response<Profile_data> response) {

                    // The fields are prefilled only from a successful reply with at least one
                    // entry; otherwise they stay empty.
                    if (response.body() != null && "success".equals(response.body().getResult())
                            && response.body().getData() != null && !response.body().getData().isEmpty()) {
                        // Only the first entry of the list is used.
                        first_name.setText(response.body().getData().get(0).getpFName());
                        last_name.setText(response.body().getData().get(0).getpLName());
                    }
                    dialog.dismiss();

                }

                @Override
                public void onFailure(Call<Profile_data> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "" + e.toString(), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }

    }

    /**
     * Expects both names already trimmed and non-empty, as the save handler checks.
     */
    void saveProfile(String first, String last) {
        dialog.show();
        try {

            NetworkInterface apiService =
                    APIClient.getClient(getActivity(), "edit_profile.php").create(NetworkInterface.class);

            // The reply uses the Add_wallet_Amount type; only its result and message are read.
            Call<Add_wallet_Amount> call = apiService.edit_profile(id, first, last);
            call.enqueue(new Callback<Add_wallet_Amount>() {
                @Override
                public void onResponse(Call<Add_wallet_Amount> call, Response<Add_wallet_Amount> response) {
                    dialog.dismiss();
                    // After the fragment is detached there is nowhere to show a toast or pop a
                    // stack, so the reply is dropped once the dialog is dismissed.
                    if (getActivity() == null) return;

                    if (response.body() != null && "success".equals(response.body().getResult())) {
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("id", Context.MODE_PRIVATE).edit();
                        // The two parts are joined by one space, so "Sam" and "Lee" become "Sam
                        // Lee"; the login flow writes this same key.
                        editor.putString("name", first + " " + last);
                        editor.apply();
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                        // Pops this fragment off the back stack; the profile screen below it takes
                        // over.
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else if (response.body() != null) {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(Call<Add_wallet_Amount> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "" + e.toString(), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }

    }
}
