package com.quarolix.royaldisawarking.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quarolix.royaldisawarking.Home_Activity;
import com.quarolix.royaldisawarking.R;

/**
 * Home tab: shows the home page text and the notice loaded by Home_Activity from message.php.
 */
public class Home_farg extends Fragment {
    TextView homepage, notice;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_farg, container, false);
        homepage = (TextView) view.findViewById(R.id.homepage);
        notice = (TextView) view.findViewById(R.id.notice);
        homepage.setText(Home_Activity.homepage == null ? "" : Home_Activity.homepage);
        notice.setText(Home_Activity.notice == null ? "" : Home_Activity.notice);
        return view;
    }
}
