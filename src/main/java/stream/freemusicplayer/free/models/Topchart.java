/*
 * Plain holder for one chart entry, with titulo, artist, img, time and genero as Strings; it does
 * no validation and is not stored through Sugar ORM.
 */
package stream.freemusicplayer.free.models;

public class Topchart {

	private String titulo;
	private String artist;
	private String img;
	private String time;
	private String genero;
	
	/**
	 * Every field stays null until a setter is called.
	 */
	public Topchart(){
		
	}
	
	/**
	 * Arguments are stored as given, nulls included.
	 */
	public Topchart(String titulo, String artist, String img, String time, String genero){
		this.titulo =  titulo;
		this.artist = artist;
		this.img = img;
		this.time = time;
		this.genero = genero;
	}
	
	public String getArtist() {
		return artist;
	}

	
	public String getGenero() {
		return genero;
	}

	public String getImg() {
		return img;
	}

	public String getTime() {
		return time;
	}

	public String getTitulo() {
		return titulo;
	}

	
	public void setArtist(String artist) {
		this.artist = artist;
	}

	
	public void setGenero(String genero) {
		this.genero = genero;
	}

	
	public void setImg(String img) {
		this.img = img;
	}

	
	public void setTime(String time) {
		this.time = time;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	
	
}
