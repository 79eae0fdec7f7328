/*
 * Song record stored through Sugar ORM and Serializable so lists of tracks can be put into a
 * Bundle for the player. The TAG_ constants are JSON keys, several of which
 * TrackJsonParser.parseTrack reads to fill the fields. Saved rows are looked up by title
 * elsewhere, so title acts as the key for finding, saving and deleting stored tracks.
 */
package stream.freemusicplayer.free.models;

import com.orm.SugarRecord;

import java.io.Serializable;

public class Track extends SugarRecord implements Serializable {

	/**
	 * Key of the numeric id in the JSON, stored in remote_id.
	 */
	public static final String TAG_ID = "id";
	public static final String TAG_TITLE = "title";
	public static final String TAG_USER = "user";
	public static final String TAG_ARTIST = "username";
	public static final String TAG_THUMB = "artwork_url";
	public static final String TAG_DOWNLOADABLE = "downloadable";
	public static final String TAG_DOWNLOAD = "download_url";
	public static final String TAG_LYRICS = "lyric";
	public static final String TAG_COUNT_LIKES = "likes";
	public static final String TAG_FILE_FORMAT = "original_format";
	public static final String TAG_PERMALINK_URL = "permalink_url";
	public static final String TAG_PATH = "mp3";
	public static final String TAG_SC_PATH = "stream_url";


	/**
	 * Id from the remote JSON, kept apart from the row id that Sugar ORM assigns on save.
	 */
	private int remote_id;
	private String title;
	private String artist;
	private String thumb;
	/**
	 * Stream address; the parser appends a client_id query parameter to the stream_url value.
	 */
	private String path;
	private String lyric;
	/**
	 * Held as text; the parser compares it with "true" to decide whether to read download_url.
	 */
	private String downloadable;
	private String permalinkUrl;
	private String download_url;
	/**
	 * Starts at 0 and is not carried over by copyObject.
	 */
	private int downloadFlag = 0;
	/**
	 * Package-private, so classes in this package can set it directly.
	 */
	int countLike;
	private String size;
	private String duration;
	private String extension;
	private int albumId;
	/**
	 * Boxed Booleans that start as false; unboxing one that was set to null throws.
	 */
	private Boolean selected = false;
	private Boolean checked = false;
	/**
	 * Primitive, so it defaults to false and cannot be null; copyObject does not carry it over.
	 */
	private boolean favoriest;

	/**
	 * Does not copy size, albumId, downloadFlag, selected, checked or favoriest, so a copy keeps
	 * null, 0 or false there. The permalink is copied, as saved copies are shared by it.
	 */
	public void copyObject(Track track) {
		this.setRemote_id(track.getRemote_id());
		this.setArtist(track.getArtist());
		this.setCountLike(track.getCountLike());
		this.setDuration(track.getDuration());
		this.setThumb(track.getThumb());
		this.setExtension(track.getExtension());
		this.setTitle(track.getTitle());
		this.setLyric(track.getLyric());
		this.setDownload_url(track.getDownload_url());
		this.setDownloadable(track.getDownloadable());
		this.setPath(track.getPath());
		this.setPermalinkUrl(track.getPermalinkUrl());
	}

	public int getAlbumId() {
		return albumId;
	}

	public String getArtist() {
		return artist;
	}

	public Boolean getChecked() {
		return checked;
	}

	public int getCountLike() {
		return countLike;
	}

	public int getDownloadFlag() {
		return downloadFlag;
	}

	public String getDownload_url() {
		return download_url;
	}

	public String getDownloadable() {
		return downloadable;
	}

	public String getDuration() {
		return duration;
	}

	public String getExtension() {
		return extension;
	}

	public String getLyric() {
		return lyric;
	}
	
	public String getPath() {
		return path;
	}

	public String getPermalinkUrl() {
		return permalinkUrl;
	}

	public int getRemote_id() {
		return remote_id;
	}

	public Boolean getSelected() {
		return selected;
	}

	public String getSize() {
		return size;
	}

	public String getThumb() {
		return thumb;
	}

	public String getTitle() {
		return title;
	}

	public boolean isFavoriest() {
		return favoriest;
	}
	
	public void setAlbumId(int albumId) {
		this.albumId = albumId;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}
	
	public void setChecked(Boolean checked) {
		this.checked = checked;
	}

	public void setCountLike(int count) {
		this.countLike = count;
	}

	public void setDownloadFlag(int flag) {
		this.downloadFlag = flag;
	}
	
	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}

	public void setDownloadable(String downloadable) {
		this.downloadable = downloadable;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setFavoriest(boolean favoriest) {
		this.favoriest = favoriest;
	}

	public void setLyric(String lyric) {
		this.lyric = lyric;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * Returns this so calls can be chained, unlike the other setters.
	 */
	public Track setPermalinkUrl(String permalinkUrl) {
		this.permalinkUrl = permalinkUrl;
		return this;
	}

	public void setRemote_id(int remote_id) {
		this.remote_id = remote_id;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}
	
	public void setSize(String size) {
		this.size = size;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
