/*
 * Relays volume-change callbacks to the end card of the container's player view, but only when the
 * container's campaign is MRAID.
 */
package com.mbridge.msdk.video.bt.module;

import com.mbridge.msdk.foundation.tools.LogUtil;
import com.mbridge.msdk.mbsignalcommon.mraid.VolumeObserver;

final class VolumeChangeListener implements VolumeObserver.VolumeChangeCallback {
    final MBTempContainer container;

    VolumeChangeListener(MBTempContainer container) {
        this.container = container;
    }

    // Forwards system volume changes to the H5 end card of MRAID campaigns
    @Override
    public final void onVolumeChanged(double volume) {
        LogUtil.d(MBTempContainer.getTag(), "volume is : " + volume);
        try {
            // The player view and end card are null-checked, since either may be absent; a null
            // campaign throws and is caught below.
            if (this.container.campaign.isMraid() && this.container.playerView != null && this.container.playerView.getH5EndCardView() != null) {
                this.container.playerView.getH5EndCardView().volumeChange(volume);
            }
        } catch (Exception e) {
            // Failures are only logged and never reach the observer.
            LogUtil.d(MBTempContainer.getTag(), e.getMessage());
        }
    }
}
