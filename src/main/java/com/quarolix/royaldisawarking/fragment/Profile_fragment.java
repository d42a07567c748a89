/*
 * Shows the signed-in user's profile, loaded from the server, and lets the user change the
 * password. onCreateView reads the user id from the "id" preferences and builds one progress
 * dialog that cannot be cancelled. It wires the edit and change-password buttons, then starts the
 * profile request. The change-password dialog checks the typed old password against the
 * "change_pwd" value kept in the same preferences. getNewPassword then sends the new password, and
 * on success it saves newPasswordToUpdate back into that preference. Both requests show the shared
 * progress dialog and hide it in their callbacks or their catch block.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.button.MaterialButton;
import com.quarolix.royaldisawarking.R;
import com.quarolix.royaldisawarking.model.ChangePasswordModule;
import com.quarolix.royaldisawarking.model.Profile_data;
import com.quarolix.royaldisawarking.network.APIClient;
import com.quarolix.royaldisawarking.network.NetworkInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Profile_fragment extends Fragment {
    private static final String TAG="Profile_fragment";
    TextView name;
    TextView username,full_name,mob,city;
    ProgressDialog dialog;
    /**
     * Read once in onCreateView and sent with both requests; it stays null if the fragment had no
     * activity at that moment, and is "" if nothing was stored.
     */
    String id;
    MaterialButton edit,changePassword;

    /**
     * Replaced each time showChangePasswordDilog runs; the send button's handler closes it after
     * starting the request.
     */
    AlertDialog changePasswordDialog;
    /**
     * Holds the checked new password from the click until the async response, where it is written
     * to preferences.
     */
    String newPasswordToUpdate;
    SharedPreferences sharedPreferences;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_profile_fragment,container,false);

        if(getActivity()!=null) {
            sharedPreferences= getActivity().getSharedPreferences("id", Context.MODE_PRIVATE);
            id=sharedPreferences.getString("id","");
        }

        // One dialog is shared by both requests; because it cannot be cancelled, the screen stays
        // blocked until a callback or catch block dismisses it.
        dialog=new ProgressDialog(getActivity());
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        name=view.findViewById(R.id.name);
        username=view.findViewById(R.id.username);
        full_name=view.findViewById(R.id.full_name);
        mob=view.findViewById(R.id.mob);
        city=view.findViewById(R.id.city);
        edit=view.findViewById(R.id.edit);
        // Opens the edit screen in place of this one, on the back stack, through openFragment.
        edit.setOnClickListener(v -> openFragment(new Edit_Profile_Fragment()));
        changePassword=view.findViewById(R.id.change_password);
        changePassword.setOnClickListener(v -> showChangePasswordDilog());

        // The request starts as soon as the view is built; the text views are filled later, in the
        // callback.
        getdata();
        return view;
    }

    private void showChangePasswordDilog() {
        if (getActivity()==null || getContext()==null) return;

        // The default is a single space, so when nothing is stored no trimmed, non-empty input can
        // match, and the old-password check always fails.
        String oldPassword = getActivity().getSharedPreferences("id",Context.MODE_PRIVATE).getString("change_pwd"," ");
        AlertDialog.Builder changePasswordDialogBuilder = new AlertDialog.Builder(getContext());
        // Inflated with no parent because the dialog builder attaches the view itself.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.change_password_dialog,null,false);

        EditText confirmPasswordEdit = view.findViewById(R.id.confirm_password);
        EditText oldPasswordEdit = view.findViewById(R.id.old_password);
        EditText newPasswordEdit = view.findViewById(R.id.new_password);
        Button sendChangePasswordRequest = view.findViewById(R.id.send_change_password_request);



        // The checks run in nested order: the old password is non-empty and equals the stored one;
        // new and confirm are non-empty and equal; the new password differs from the old. Only
        // when all three pass is the request sent and the dialog closed. Otherwise the first
        // failing check puts an error on its field and the dialog stays open. For example, stored
        // "abc", old "abc", new and confirm "xyz" sends "xyz".
        sendChangePasswordRequest.setOnClickListener(v->{
            if (!oldPasswordEdit.getText().toString().trim().isEmpty() && oldPassword.equals(oldPasswordEdit.getText().toString().trim())){
            if (!newPasswordEdit.getText().toString().trim().isEmpty() && !confirmPasswordEdit.getText().toString().trim().isEmpty() && confirmPasswordEdit.getText().toString().trim().equals(newPasswordEdit.getText().toString().trim())) {
                if (!newPasswordEdit.getText().toString().trim().equals(oldPasswordEdit.getText().toString().trim())){
                    // Saved to a field so the anonymous callback can store it once the server
                    // confirms.
                    newPasswordToUpdate=confirmPasswordEdit.getText().toString().trim();
                    getNewPassword(confirmPasswordEdit.getText().toString().trim());
                    // Closes right away, so the outcome is only signalled by the progress dialog
                    // and, on failure, a toast.
                    changePasswordDialog.dismiss();
                }else {
                    oldPasswordEdit.setError("new Password not match to old password");
                }

            }else newPasswordEdit.setError("password not match");
        }else oldPasswordEdit.setError("Old password is wrong");

        });

        changePasswordDialogBuilder.setView(view);
        changePasswordDialog = changePasswordDialogBuilder.create();
        changePasswordDialog.show();

    }
    /**
     * Sends the stored id and the new password to the change_pwd.php endpoint and updates the
     * local copy only on success.
     */
    void getNewPassword(String newPassword) {

        dialog.show();
        try {


            NetworkInterface apiService =
                    APIClient.getClient(getActivity(),"change_pwd.php").create(NetworkInterface.class);

            Call<ChangePasswordModule> call = apiService.change_password(id,newPassword);
            call.enqueue(new Callback<ChangePasswordModule>() {
                @Override
                public void onResponse(Call<ChangePasswordModule> call, Response<ChangePasswordModule> response) {


                    // String.matches needs the whole string to match the pattern; "success" has no
                    // special characters, so this acts as an exact comparison.
                    if(response.body()!=null&&response.body().getRes().matches("success")){
                        // If the fragment has been detached by the time the reply comes, the
                        // stored password is left unchanged.
                        if (getActivity()!=null){
                            SharedPreferences.Editor sharedPreferences=getActivity().getSharedPreferences("id",Context.MODE_PRIVATE).edit();
                            sharedPreferences.putString("change_pwd",newPasswordToUpdate);
                            sharedPreferences.apply();
                        }
                    } else {
                        // A null body or any other result keeps the old stored password.
                        Toast.makeText(getActivity(), "Password not changed", Toast.LENGTH_LONG).show();
                    }

                    dialog.dismiss();


                }

                @Override
                public void onFailure(Call<ChangePasswordModule> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();

                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(getActivity(),""+e.toString(),Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }

    }

    /**
     * Requests the profile for id and fills the labels from the first record returned.
     */
    void getdata() {
        dialog.show();
        try {

            NetworkInterface apiService =
                    APIClient.getClient(getActivity(),"profile_view.php").create(NetworkInterface.class);

            Call<Profile_data> call = apiService.profile_view(id);
            call.enqueue(new Callback<Profile_data>() {
                @Override
                public void onResponse(Call<Profile_data> call, Response<Profile_data> response) {

                    if(response.body()!=null&&response.body().getResult().equals("success")) {
                        // Only entry 0 is used; the display name joins first and last name with a
                        // space, e.g. "A" and "B" give "A B".
                        String n=response.body().getData().get(0).getpFName()+" "+response.body().getData().get(0).getpLName();
                        name.setText(n);
                        // Both username and mob show the mobile number.
                        username.setText(response.body().getData().get(0).getpMobile());
                        mob.setText(response.body().getData().get(0).getpMobile());
                        full_name.setText(n);
                    }
                    // Dismissed whatever the result; a non-success reply leaves the labels
                    // unchanged and shows no message.
                    dialog.dismiss();

                }

                @Override
                public void onFailure(Call<Profile_data> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();

                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(getActivity(),""+e.toString(),Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }

    }

    /**
     * Replaces the contents of R.id.container in the host activity and adds the step to the back
     * stack, so Back returns here; does nothing when detached.
     */
    public void openFragment(Fragment fragment) {
        if (getActivity()!=null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
