/*
 * Wraps video.php's reply: a result and a list of Video objects. Each object holds one string
 * under the key "video", the same key the list itself uses one level up.
 */
package com.quarolix.royaldisawarking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of video.php: the help videos.
 */
public class Video_res {
    @SerializedName("result")
    private String result;
    @SerializedName("video")
    private List<Video> video;

    public String getResult() {
        return result;
    }

    public List<Video> getVideo() {
        return video;
    }

    public static class Video {
        @SerializedName("video")
        private String video;

        public String getVideo() {
            return video;
        }
    }
}
