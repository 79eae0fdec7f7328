/*
 * Turns broadcasts into calls on the service: phone-state changes pause playback and resume it
 * after the call, and the notification's button actions pause, resume, skip, close or toggle the
 * saved copy of the current track. Skipping edits the static ServicePlayer.currentIndex, which the
 * service also uses, then asks the service to play that index from its playlist. The service
 * creates one receiver with itself, registers it when it is created and unregisters it when
 * destroyed.
 */
package stream.freemusicplayer.free.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Random;

import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.parser.MediaUtils;

class PlayerReceiver extends BroadcastReceiver {
    final ServicePlayer player;
    /**
     * Set while a call has paused playing audio; the |= keeps it true across several non-idle
     * states, e.g. ringing then off-hook, where the second state finds the player already paused.
     */
    boolean pausedByCall;


    PlayerReceiver(ServicePlayer service) {
        this.player = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Phone-state broadcasts carry the call state in this extra; the notification actions have
        // none and skip this block.
        String extra = intent.getStringExtra("state");
        if (extra != null) {
            // Only playback that a call paused comes back when the call ends.
            if (extra.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                if (pausedByCall) {
                    player.resume();
                }
                pausedByCall = false;
            } else {
                pausedByCall |= player.isPlaying();
                player.pause();
            }
        }

        String action = intent.getAction();
        if (action != null) {


            // Each action is tested on its own, but the action strings differ, so at most one
            // branch runs for an intent.
            if (action.equals(ServicePlayer.ACTION_PAUSE)) {
                player.pause();
            }
            if (action.equals(ServicePlayer.ACTION_PLAY)) {
                player.resume();
            }
            if (action.equals(ServicePlayer.ACTION_NEXT)) {
                ((Track) player.playlist.get(player.currentIndex)).setSelected(false);

                    // Without shuffle the index wraps: at the last of 5 tracks, index 4, next goes
                    // to 0.
                    if (!ServicePlayer.shuffle) {
                        if (ServicePlayer.currentIndex == player.playlist.size() - 1) {
                            ServicePlayer.currentIndex = 0;
                        } else {
                            ServicePlayer.currentIndex++;
                        }
                    } else {
                        // With shuffle any index may come up, including the current one: for 5
                        // tracks max is 4, so nextInt(5) gives 0 to 4.
                        int min = 0;
                        int max = player.playlist.size() - 1;
                        Random random = new Random();
                        ServicePlayer.currentIndex = random.nextInt(max - min + 1) + min;
                    }


                // The index is static, so the service reads the value just written; play resets
                // the player and starts preparing that track.
                player.play(player.currentIndex, player.playlist);


            }
            if (action.equals(ServicePlayer.ACTION_PREV)) {

                ((Track) player.playlist.get(player.currentIndex)).setSelected(false);

                // Going back from index 0 wraps to the last track, e.g. to 4 in a list of 5.
                if (!ServicePlayer.shuffle) {
                    if (ServicePlayer.currentIndex == 0) {
                        ServicePlayer.currentIndex = player.playlist.size() - 1;
                    } else {
                        ServicePlayer.currentIndex--;
                    }
                } else {
                    int min = 0;
                    int max = player.playlist.size() - 1;
                    Random random = new Random();
                    ServicePlayer.currentIndex = random.nextInt(max - min + 1) + min;
                }
                player.play(player.currentIndex, player.playlist);
            }
            // Close pauses and removes the notification but does not stop the service.
            if (action.equals(ServicePlayer.ACTION_CLOSE)) {
                player.pause();
                player.cancelNotification();
            }
            if (action.equals(ServicePlayer.ACTION_UPSMALL)) {
                Log.d("UPSMALL", "ACHEGOU");
            }
            if (action.equals(ServicePlayer.ACTION_UPFAVO)) {
                Log.d("FAVOCLICK", "ACHEGOU");

                // Acts only while the service's playing flag is set; the notification's heart
                // button sends this action with the noti extra set to true.
                if (ServicePlayer.playing) {

                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        if (bundle.getBoolean("noti")) {
                            // Toggles the track: an existing saved copy is deleted, otherwise a
                            // copy is saved.
                            if (MediaUtils.trackExists(player, (Track) player.playlist.get(player.currentIndex))) {
                                MediaUtils.deleteTrack(player, (Track) player.playlist.get(player.currentIndex));
                            } else {
                                MediaUtils.saveTrackCopy(player, (Track) player.playlist.get(player.currentIndex));
                            }
                        }
                    }
                    // Rebuilding the notification redraws the heart icon to match the new saved
                    // state.
                    player.updateNotification();
                }



            }
        }
    }


}
