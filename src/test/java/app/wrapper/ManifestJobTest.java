/*
 * Checks that MultiplexAdapter built with 15 parses a Smooth Streaming manifest into a
 * ManifestDocument, and that bad input raises ParseFailure. The sample has one video and one audio
 * stream whose chunk lists use t, d and r and whose URL templates resolve against the manifest
 * URI. Three edits of the valid text each break parsing. A missing attribute and a missing
 * duration give a failure with no cause, and a mismatched end tag gives one caused by the XML
 * parser.
 */
package app.wrapper;

import static org.junit.Assert.*;

import android.net.Uri;
import java.io.*;
import datasource.SourceInputStream;
import manifest.ManifestDocument;
import media.ParseFailure;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class ManifestJobTest {
    private static final String XML = "<SmoothStreamingMedia MajorVersion='2' MinorVersion='0' Duration='9'>"
            + "<StreamIndex Type='video' Url='Q({bitrate})/F(v={start time})'>"
            + "<QualityLevel Bitrate='800' MaxWidth='640' MaxHeight='360'/><c t='5' d='2' r='2'/><c d='3'/>"
            + "</StreamIndex><StreamIndex Type='audio' Language='en' Url='A({Bitrate})/{start_time}'>"
            + "<QualityLevel Bitrate='64' SamplingRate='44100' Channels='2'/><c d='4'/><c/></StreamIndex>"
            + "</SmoothStreamingMedia>";

    /**
     * Chunk URLs resolve against this URI's folder, so "Manifest" is replaced by the template
     * path.
     */
    private static Object parse(String xml) throws IOException {
        return new MultiplexAdapter(15).parseXml(Uri.parse("https://media.test/a.ism/Manifest"),
                new SourceInputStream(new ByteArrayInputStream(xml.getBytes())));
    }

    private static ParseFailure failure(String xml) {
        return assertThrows(ParseFailure.class, () -> parse(xml));
    }

    @Test
    public void manifestParsed() throws IOException {
        ManifestDocument document = (ManifestDocument) parse(XML);
        // The sample sets no TimeScale, so this is the value used by default.
        assertEquals(10_000_000, document.timeScale);
        ManifestDocument.StreamIndex video = document.streams.get(0);
        ManifestDocument.StreamIndex audio = document.streams.get(1);
        assertEquals(640, video.qualityLevels.get(0).maxWidth);
        // Chunk 2 starts at 9: t=5 and d=2 with r=2 give starts 5 and 7, and the d=3 chunk follows
        // at 9. {bitrate} takes 800 from quality level 0.
        assertEquals("https://media.test/a.ism/Q(800)/F(v=9)", video.chunkUrl(0, 2));
        // The audio chunks carry no t, so the first starts at 0 and the next at 0 + 4.
        assertEquals("[0, 4]", audio.startTimes.toString());
        assertEquals("https://media.test/a.ism/A(64)/4", audio.chunkUrl(0, 1));
        assertEquals(2, audio.qualityLevels.get(0).channels);

        // Without MaxWidth the video quality level is rejected with no underlying cause.
        assertNull(failure(XML.replace(" MaxWidth='640'", "")).getCause());
        // With both audio chunks lacking d, parsing fails, so only the last chunk may leave it
        // out.
        assertNull(failure(XML.replace("<c d='4'/>", "<c/>")).getCause());
        // The pull parser itself rejects the mismatched end tag, and its exception becomes the
        // cause.
        assertTrue(failure(XML.replace("</StreamIndex><S", "</Stream><S")).getCause() instanceof XmlPullParserException);
    }
}
