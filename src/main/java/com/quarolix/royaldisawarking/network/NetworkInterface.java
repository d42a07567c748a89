/*
 * Declares the Retrofit calls to the game server, one method per request. Retrofit resolves each
 * relative page path against the base URL that APIClient sets, and Gson turns the reply into the
 * model class named in the Call type. Methods marked FormUrlEncoded post their Field arguments as
 * form pairs, and the rest post an empty body. Callers get a Call back and enqueue it, so the
 * reply arrives in a callback.
 */
package com.quarolix.royaldisawarking.network;

import com.quarolix.royaldisawarking.model.Add_wallet_Amount;
import com.quarolix.royaldisawarking.model.ChangePasswordModule;
import com.quarolix.royaldisawarking.model.Check_Setting_Module;
import com.quarolix.royaldisawarking.model.Commission_res;
import com.quarolix.royaldisawarking.model.Game_list_res;
import com.quarolix.royaldisawarking.model.Login_data;
import com.quarolix.royaldisawarking.model.Message_data;
import com.quarolix.royaldisawarking.model.My_Play_res;
import com.quarolix.royaldisawarking.model.Profile_data;
import com.quarolix.royaldisawarking.model.Video_res;
import com.quarolix.royaldisawarking.model.Wallet_balance;
import com.quarolix.royaldisawarking.model.Wallet_history_res;
import com.quarolix.royaldisawarking.model.game_history_res;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The game server's pages. Every call is a POST; those with fields send them form-encoded.
 */
public interface NetworkInterface {

    /**
     * Has no fields, so it has no FormUrlEncoded: Retrofit rejects a form-encoded method without a
     * Field.
     */
    @POST("message.php")
    Call<Message_data> message();

    /**
     * register.php is shared with wallet_check; the two differ in the field they post, play_data
     * here and wallet_id there, and in their reply types.
     */
    @FormUrlEncoded
    @POST("register.php")
    Call<Add_wallet_Amount> playgame(@Field("play_data") String json);

    @FormUrlEncoded
    @POST("setting.php")
    Call<Check_Setting_Module> check_game(@Field("game_id") String gameId);

    /**
     * Wallet calls this with the stored user id and reads the reply's wallet only when res is
     * "success".
     */
    @FormUrlEncoded
    @POST("register.php")
    Call<Wallet_balance> wallet_check(@Field("wallet_id") String id);

    @POST("video.php")
    Call<Video_res> Video();

    @FormUrlEncoded
    @POST("change_pwd.php")
    Call<ChangePasswordModule> change_password(@Field("id") String id, @Field("password") String pwd);

    @FormUrlEncoded
    @POST("profile_view.php")
    Call<Profile_data> profile_view(@Field("id") String id);

    /**
     * Year and month are posted as text; the reply groups results into one list per date.
     */
    @FormUrlEncoded
    @POST("r_history.php")
    Call<game_history_res> r_history(@Field("year") String year, @Field("month") String month);

    @FormUrlEncoded
    @POST("login.php")
    Call<Login_data> login(@Field("mobile") String mobile, @Field("password") String password);

    @POST("game_list.php")
    Call<Game_list_res> game_list();

    /**
     * My_Playgame passes the user id, a yyyy-MM-dd date and the game id, in that order.
     */
    @FormUrlEncoded
    @POST("my_play.php")
    Call<My_Play_res> my_play(@Field("user_id") String userId, @Field("date") String date, @Field("game_id") String gameId);

    /**
     * add_money and withdraw post the same two fields and share one reply type; Wallet chooses
     * between them by page name and posts the amount as decimal text.
     */
    @FormUrlEncoded
    @POST("add_money.php")
    Call<Add_wallet_Amount> add_money(@Field("id") String id, @Field("amount") String amount);

    @FormUrlEncoded
    @POST("withdraw.php")
    Call<Add_wallet_Amount> withdraw(@Field("id") String id, @Field("amount") String amount);

    @FormUrlEncoded
    @POST("wallet_history.php")
    Call<Wallet_history_res> wallet_history(@Field("id") String id);

    /**
     * Keyed by referral code rather than by user id, unlike the wallet and profile calls.
     */
    @FormUrlEncoded
    @POST("commission.php")
    Call<Commission_res> commission(@Field("referral_code") String referralCode);

    /**
     * Replies with the same result-and-message shape as add_money and withdraw.
     */
    @FormUrlEncoded
    @POST("edit_profile.php")
    Call<Add_wallet_Amount> edit_profile(@Field("id") String id, @Field("first_name") String firstName, @Field("last_name") String lastName);
}
