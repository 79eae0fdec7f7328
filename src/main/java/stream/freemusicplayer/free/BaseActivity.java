package stream.freemusicplayer.free;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Common base of the main screen, the genre list, the playlist tracks and the current list: the
 * action bar's up arrow closes the screen.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Called after finish so the closing transition uses the slide animations.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
