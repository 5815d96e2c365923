/*
 * Checks that a system volume change reaches an end card only in the container whose campaign
 * holds MRAID markup. One container gets the MRAID campaign and one an empty campaign. The music
 * stream is set to 7 and the volume-changed broadcast is sent, and idling the main looper delivers
 * it before the asserts run.
 */
package com.mbridge.msdk.video.bt.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.mbridge.msdk.mbsignalcommon.mraid.VolumeObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VolumeChangeListenerTest {

    @Test
    public void volumeChangeReachesTheEndCardOfAnMraidCampaignOnly() {
        Context context = RuntimeEnvironment.getApplication();
        MBTempContainer mraid = new MBTempContainer(context, new MBTempContainer.Campaign("<mraid/>"));
        MBTempContainer video = new MBTempContainer(context, new MBTempContainer.Campaign(""));

        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        context.sendBroadcast(new Intent(VolumeObserver.VOLUME_CHANGED_ACTION));
        // Robolectric delivers the broadcast on the main looper, so without this idle neither end
        // card would have seen the change yet.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(7.0, mraid.playerView.getH5EndCardView().getVolume(), 0);
        // getVolume gives a nullable boxed number: exactly 7.0 for the MRAID card, and still null
        // for the empty campaign's card.
        assertNull(video.playerView.getH5EndCardView().getVolume());
    }
}
