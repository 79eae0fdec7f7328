/*
 * Shows a list of genres, parsed from a bundled XML resource, above a native ad. The lifecycle
 * order matters: onAttach fills the genres field before onCreateView wraps it in an adapter. The
 * ChartAdListener created there hides progressBar once the ad loads, or hides the ad if loading
 * fails, so progressBar must be assigned before the ad request. Taps on the list go to
 * genreClickListener.
 */
package stream.freemusicplayer.free.charts;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.f;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import stream.freemusicplayer.free.ActivityMain;
import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.adapters.GenreAdapter;
import stream.freemusicplayer.free.models.Genres;
import stream.freemusicplayer.free.models.Topchart;
import stream.freemusicplayer.free.parser.GenreXmlReader;

public class ChartsFragment extends Fragment {

	ListView listView;
	ProgressBar progressBar;
	public ActivityMain activity;
	/**
	 * Starts empty and is replaced, not filled, by the parsed list in onAttach.
	 */
	ArrayList<Genres> genres =  new ArrayList<Genres>();
	List<Topchart> chartItems = new ArrayList<Topchart>();
	List<Topchart> pendingItems = new ArrayList<Topchart>();
	/**
	 * These listeners are built with the fragment itself, so they can reach its fields.
	 */
	private AdapterView.OnItemClickListener genreClickListener = new GenreClickListener(this);
	private AdapterView.OnItemClickListener alternateClickListener = new TopchartTitleClickListener(this);
	private AdapterView.OnItemClickListener extraClickListener = new TopchartItemClickListener(this);

	public static final ChartsFragment newInstance() {
		return new ChartsFragment(); 
	}
	
	// Inflates the genre list and requests the native ad
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null root, layout parameters on the root of tab_charts are not resolved against
		// container.
		View view = inflater.inflate(R.layout.tab_charts, null);
		// The cast throws ClassCastException unless getActivity() returns an ActivityMain.
		activity = (ActivityMain) getActivity();
		progressBar = (ProgressBar) view.findViewById(R.id.prgLoadMoreAd);
		NativeExpressAdView mAdView = (NativeExpressAdView) view.findViewById(R.id.adView);
		mAdView.a(new f().b("455CB46592B0D4F776AE3DAA1EEAAF5E").a());
		
		mAdView.setAdListener(new ChartAdListener(this, mAdView));
		// Reads the list object that onAttach stored; onAttach runs before onCreateView, so it
		// already holds the parsed genres.
		GenreAdapter adapter = new GenreAdapter(getActivity(), R.layout.item_gender, genres);
		
		
		listView = (ListView) view.findViewById(R.id.lst);
		listView.setAdapter(adapter);
		// Keeps the list from being treated as a scroll container, so the window does not resize
		// it to make room for an input method.
		listView.setScrollContainer(false);
		//On click function
		listView.setOnItemClickListener(genreClickListener);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	
	// Loads the genre list from the bundled XML resource
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Parsing runs synchronously on the calling thread, before any view of this fragment
		// exists.
		InputStream is = activity.getResources().openRawResource(R.raw.genders);
		genres = new GenreXmlReader().readGenres(is);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
