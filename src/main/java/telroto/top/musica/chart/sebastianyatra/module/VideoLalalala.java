/*
 * Mutable holder for one playlist video: its thumbnail URL, its title and the identifier used to
 * open the player.
 */
package telroto.top.musica.chart.sebastianyatra.module;

public class VideoLalalala {

    String imgVideo;
    String txtVideo;
    /**
     * FetchData passes the video ID here, so getUrl_video returns that ID, which the activity
     * sends as the url extra.
     */
    String urlVideo;
    public VideoLalalala(String img_video, String txt_video, String url_video) {
        this.imgVideo = img_video;
        this.txtVideo = txt_video;
        this.urlVideo = url_video;
    }
    public String getImg_video() {
        return imgVideo;
    }

    public void setImg_video(String img_video) {
        this.imgVideo = img_video;
    }

    public String getTxt_video() {
        return txtVideo;
    }

    public void setTxt_video(String txt_video) {
        this.txtVideo = txt_video;
    }

    public String getUrl_video() {
        return urlVideo;
    }

    public void setUrl_video(String url_video) {
        this.urlVideo = url_video;
    }
}
