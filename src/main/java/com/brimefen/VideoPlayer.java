/*
 * Plays the video whose path or URL arrives in the "URL" extra, in a VideoView with a
 * MediaController. Playback is started right away, and the prepared and error events go to
 * VideoPreparedListener and VideoErrorListener.
 */
package com.brimefen;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoPlayer extends AppCompatActivity{

String videoUrl="";
public VideoPlayer() {
}

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
 getSupportActionBar().hide();

Bundle bi=this.getIntent().getExtras();
videoUrl=bi.getString("URL");


getWindow().setFormat(PixelFormat.TRANSLUCENT);

setContentView(R.layout.videoplayer);


VideoView vView = (VideoView) findViewById(R.id.videosurface_view);


vView.setVideoPath(videoUrl);



// Any exception while attaching the controller or starting playback is printed, and the screen
// stays open.
try
{
//controller
MediaController mediaController = new MediaController(this);
mediaController.setMediaPlayer(vView);
vView.setMediaController(mediaController);
vView.requestFocus();
vView.start();
vView.setOnPreparedListener(new
VideoPreparedListener(this));
vView.setOnErrorListener(new VideoErrorListener(this));

}
catch(Exception e){

	System.out.println("error in loading video player"+e);
}

}
}
