// Stand-in for the Mintegral SDK: the container of a campaign's player and end card, which creates
// the VolumeChangeListener and hands it to its VolumeObserver.
package com.mbridge.msdk.video.bt.module;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.mbsignalcommon.mraid.VolumeObserver;

public class MBTempContainer {

    public static class Campaign {
        private final String mraid;

        /** mraid: the campaign's MRAID markup, empty for a plain video campaign. */
        public Campaign(String mraid) {
            this.mraid = mraid;
        }

        public boolean isMraid() {
            return !TextUtils.isEmpty(mraid);
        }
    }

    public static class PlayerView {
        private final H5EndCardView endCardView = new H5EndCardView();

        public H5EndCardView getH5EndCardView() {
            return endCardView;
        }
    }

    public static class H5EndCardView {
        private Double volume;

        public void volumeChange(double volume) {
            this.volume = volume;
        }

        /** The last volume the end card was given, or null. */
        public Double getVolume() {
            return volume;
        }
    }

    public final Campaign campaign;
    public final PlayerView playerView = new PlayerView();

    public MBTempContainer(Context context, Campaign campaign) {
        this.campaign = campaign;
        new VolumeObserver(context, new VolumeChangeListener(this));
    }

    public static String getTag() {
        return "MBTempContainer";
    }
}
