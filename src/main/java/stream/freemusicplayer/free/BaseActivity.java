package stream.freemusicplayer.free;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Common base of the main screen, the genre list and the current list: the action bar's up arrow
 * closes the screen.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
