/*
 * Opens the trailer player with a video address in its URL extra. It checks that the VideoView was
 * given that path and was told to start once setup finished.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

/** The trailer player that a movie's play button opens. */
public class VideoPlayerTest extends AppTestCase {

	@Test
	public void playsTheTrailer() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayer.class);
		intent.putExtra("URL", "http://media.example/trailers/m1.mp4");
		VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
		VideoView video = player.findViewById(R.id.videosurface_view);
		assertEquals("http://media.example/trailers/m1.mp4", shadowOf(video).getVideoPath());
		// ShadowVideoView records the last state call, so START shows that start was requested.
		assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
	}
}
