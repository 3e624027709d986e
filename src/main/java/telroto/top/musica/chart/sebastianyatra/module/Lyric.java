/*
 * Plain mutable holder pairing a lyric title with a URL string; LirikAdapter reads only the title
 * when binding rows.
 */
package telroto.top.musica.chart.sebastianyatra.module;

public class Lyric {

    String title;
    String lyricurl;

    public Lyric(String title, String lyricurl) {

        this.title = title;
        this.lyricurl = lyricurl;

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLyricurl() {
        return lyricurl;
    }

    public void setLyricurl(String lyricurl) {
        this.lyricurl = lyricurl;
    }
}
