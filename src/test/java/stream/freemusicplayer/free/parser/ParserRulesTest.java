/*
 * Tests the parsing and arithmetic helpers without opening any screen: MediaUtils' percent and
 * duration maths, TrackJsonParser's reading of a single track object and GenreXmlReader's reading
 * of a genre list. The JSON and XML are built inline, so each test shows its exact input next to
 * the values expected from it, including the inputs that must give null.
 */
package stream.freemusicplayer.free.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.models.Genres;
import stream.freemusicplayer.free.models.Track;

@RunWith(RobolectricTestRunner.class)
public class ParserRulesTest {

    /**
     * Builds one track object with id 7; only the downloadable value changes between calls, and
     * artwork_url is a JSON null.
     */
    private static JSONObject json(String downloadable) throws Exception {
        return new JSONObject("{\"id\":7,\"title\":\"Song\",\"user\":{\"username\":\"Band\"},"
                + "\"stream_url\":\"http://h/stream/7\",\"artwork_url\":null,\"downloadable\":" + downloadable + ","
                + "\"permalink_url\":\"http://h/tracks/7\",\"download_url\":\"http://h/download/7\"}");
    }

    private static ArrayList<?> genres(String xml) {
        return new GenreXmlReader().readGenres(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void timesAndPercentsCountWholeSeconds() {
        // The expected value follows whole seconds: 215400 ms is 215 s, half of that is 107 s by
        // integer division, and 107 s is 107000 ms.
        assertEquals(107_000, MediaUtils.scaleByPercent(50, 215_400));
        assertEquals(0, MediaUtils.scaleByPercent(0, 215_400));
        // 45500 ms counts as 45 s of 180 s, which is a quarter, so 25.
        assertEquals(25, MediaUtils.computeProgressPercent(45_500, 180_000));
        assertEquals(100, MediaUtils.computeProgressPercent(180_000, 180_000));
        assertEquals("0:00", MediaUtils.formatDuration(0));
        assertEquals("1:05", MediaUtils.formatDuration(65_000));
        // 180999 ms still shows as 3:00, because the part under a second is dropped.
        assertEquals("3:00", MediaUtils.formatDuration(180_999));
        // 3725000 ms is 3725 s, that is 1 hour, 2 minutes and 5 seconds; only the seconds get a
        // leading zero, giving 1:2:05.
        assertEquals("1:2:05", MediaUtils.formatDuration(3_725_000));
    }

    @Test
    public void aTrackIsReadWithItsDownloadOnlyWhenDownloadableAndNotAtAllWithAKeyMissing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Track downloadable = TrackJsonParser.parseTrack(context, json("true"));
        assertEquals(7, downloadable.getRemote_id());
        assertEquals("Band", downloadable.getArtist());
        // The stream path is stream_url with the client id from resources added as a query
        // parameter.
        assertEquals("http://h/stream/7?client_id=" + context.getString(R.string.soundcloud_client_id), downloadable.getPath());
        assertEquals("http://h/tracks/7", downloadable.getPermalinkUrl());
        assertEquals("http://h/download/7", downloadable.getDownload_url());
        // The JSON null artwork comes back as the four-letter string, not as a Java null.
        assertEquals("null", downloadable.getThumb());

        // When downloadable is false, no download address is kept.
        assertNull(TrackJsonParser.parseTrack(context, json("false")).getDownload_url());

        JSONObject noUser = json("true");
        noUser.remove("user");
        // A track without its user object is not read at all, and the parser returns null.
        assertNull(TrackJsonParser.parseTrack(context, noUser));
    }

    @Test
    public void genresAreReadWithTheirTagsAndTitlesAndBrokenXmlGivesNull() {
        // The name attribute becomes the genre's name and the trimmed title text its title; &amp;
        // is read back as &.
        ArrayList<?> read = genres("<genders><gender name=\"deep house\">\n  <title> Deep House </title>\n</gender>"
                + "<gender name=\"r&amp;b\"><title>R&amp;B</title></gender></genders>");
        assertEquals(2, read.size());
        assertEquals("deep house", ((Genres) read.get(0)).getName());
        assertEquals("Deep House", ((Genres) read.get(0)).getTitle());
        assertEquals("r&b", ((Genres) read.get(1)).getName());
        assertEquals("R&B", ((Genres) read.get(1)).getTitle());

        // The gender element is never closed, so the XML is not well-formed and the reader must
        // return null rather than a partial list.
        assertNull(genres("<genders><gender name=\"pop\"><title>Pop</title></genders>"));
    }
}
