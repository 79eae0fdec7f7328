/*
 * Shows every saved playlist as a multiple-choice list so that one track can be added to several
 * playlists. onCreateDialog loads the rows, and PlaylistSelectItemClickListener fills
 * selectedPlaylists as rows are ticked. SelectConfirmListener then reads selectedPlaylists and
 * track to save the links. The neutral button opens CreatePlaylistDialog through
 * SelectCreatePlaylistListener.
 */
package stream.freemusicplayer.free.charts;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.orm.SugarContext;

import java.util.ArrayList;
import java.util.List;

import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.adapters.PlaylistNameAdapter;
import stream.freemusicplayer.free.models.PlayList;
import stream.freemusicplayer.free.models.Track;

public class PlaylistSelectDialog extends DialogFragment {
    /**
     * Raw lists of PlayList objects; the listeners cast each element when they read it.
     */
    ArrayList playlists;
    PlaylistNameAdapter adapter;
    Track track;
    ArrayList selectedPlaylists;

    public static final PlaylistSelectDialog newInstance() {
        PlaylistSelectDialog f = new PlaylistSelectDialog();
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Precondition: the arguments must be set before the dialog attaches and must hold a
        // Serializable Track under "item".
        track = (Track) getArguments().getSerializable("item");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle);
        // Pairs with SugarContext.terminate in onDestroy, not with a call inside this method.
        SugarContext.init(getActivity());
        List<PlayList> playlistRows = PlayList.listAll(PlayList.class);
        playlists = new ArrayList<PlayList>(playlistRows);
        // Starts empty each time the dialog is built, so no selection carries over from an earlier
        // showing.
        selectedPlaylists = new ArrayList();

        adapter = new PlaylistNameAdapter(getActivity(), R.layout.item_playlist_select, playlists);

        ListView modeList = new ListView(getActivity());

        modeList.setAdapter(adapter);
        modeList.setItemsCanFocus(false);
        modeList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        modeList.setOnItemClickListener(new PlaylistSelectItemClickListener(this));

        builder.setTitle(getResources().getString(R.string.select_playlist))
                .setView(modeList)
                .setNeutralButton(R.string.create_playlist, new SelectCreatePlaylistListener(this))
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, new SelectCancelListener(this));
        AlertDialog mAlertDialog = builder.create();

        mAlertDialog.show();
        // getButton returns the button only once the dialog is shown, so this has to come after
        // show(). A listener set on the button view replaces AlertDialog's own handling, so OK no
        // longer closes the dialog by itself; SelectConfirmListener dismisses it only when
        // something is selected.
        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SelectConfirmListener(this));
        return mAlertDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SugarContext.terminate();
    }
}
