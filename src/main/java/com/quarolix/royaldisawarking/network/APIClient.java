package com.quarolix.royaldisawarking.network;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.quarolix.royaldisawarking.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the game server. The base URL is the base_url string resource;
 * each NetworkInterface call names its page, which the caller passes here as well.
 */
public class APIClient {

    /**
     * A new Retrofit is built on every call. Callbacks run on the context's main executor, so they
     * can touch views directly. The base_url string must end in "/", or Retrofit's builder throws.
     */
    public static Retrofit getClient(Context context, String page) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build();
    }
}
