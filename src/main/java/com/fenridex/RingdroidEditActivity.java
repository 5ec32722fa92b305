/*
 * Cuts an MP3 file, named by the intent's data path, between two times typed by the user. onCreate
 * reads the whole file into data and calls readFrames. readFrames fills frameOffsets and
 * frameTimes with each frame's byte offset and start time, plus one final end entry. length,
 * frameAt and save all read those two lists. save turns the two times into frame indexes, writes
 * the bytes between them to a new file in AppConstant.FileRingtone and stores a RingCutEntity for
 * it.
 */
package com.fenridex;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenridex.ring.AppConstant;
import com.fenridex.ring.HttpUtil;
import com.fenridex.ring.RingCutEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 铃声剪辑: cuts the MP3 that the intent's data names between a start and an end time, on frame
 * boundaries, into the rings folder, and keeps the cut as a RingCutEntity.
 */
public class RingdroidEditActivity extends AppCompatActivity {

    /**
     * Indexed by the header's 4-bit bitrate index, in kbit/s. Index 15 is refused before use,
     * since these tables stop at index 14.
     */
    private static final int[] MPEG1_BITRATES = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MPEG2_BITRATES = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    /**
     * MPEG 2 and 2.5 use these rates shifted right by one and by two.
     */
    private static final int[] MPEG1_SAMPLE_RATES = {44100, 48000, 32000};

    private File file;
    private byte[] data;
    /**
     * Where each frame starts, in bytes and in seconds; the last entry is where the frames end.
     */
    private List<Integer> frameOffsets = new ArrayList<>();
    private List<Double> frameTimes = new ArrayList<>();
    private EditText startText;
    private EditText endText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringdroid_edit);
        file = new File(getIntent().getData().getPath());
        try {
            // The whole file stays in memory, and save writes slices of it.
            data = HttpUtil.read(new FileInputStream(file));
        } catch (IOException e) {
            Toast.makeText(this, "Can't read " + file.getName(), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Must run before length(), which reads the last entry readFrames adds.
        readFrames();
        ((TextView) findViewById(R.id.edit_info)).setText(String.format(Locale.US, "%s  %.2f s",
                file.getName(), length()));
        startText = findViewById(R.id.edit_start);
        endText = findViewById(R.id.edit_end);
        findViewById(R.id.edit_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Skips an ID3v2 tag, then walks the MPEG audio Layer III frame headers up to the first that
     * is not one.
     */
    private void readFrames() {
        int offset = 0;
        // Example: size bytes 0, 0, 2, 1 give 2 << 7 | 1, which is 257, so frames are looked for
        // from offset 267.
        if (data.length >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            // The tag's size is four 7-bit bytes, after a 10-byte header; flag 0x10 adds a footer.
            offset = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7 | (data[9] & 0x7f))
                    + ((data[5] & 0x10) != 0 ? 10 : 0);
        }
        double time = 0;
        // Requires the frame sync: 0xff, then the top three bits of the next byte set. Anything
        // else, such as a trailing tag or junk, ends the walk.
        while (offset + 4 <= data.length && (data[offset] & 0xff) == 0xff && (data[offset + 1] & 0xe0) == 0xe0) {
            int version = (data[offset + 1] >> 3) & 3; // 3: MPEG 1, 2: MPEG 2, 0: MPEG 2.5
            int layer = (data[offset + 1] >> 1) & 3; // 1: Layer III
            int bitrateIndex = (data[offset + 2] >> 4) & 0xf;
            int sampleRateIndex = (data[offset + 2] >> 2) & 3;
            int padding = (data[offset + 2] >> 1) & 1;
            // Version 1 has no meaning in the scheme above. Bitrate index 0 maps to 0 and could
            // give a frame length of 0 that never advances. Index 15 and sample rate index 3 fall
            // past their tables.
            if (version == 1 || layer != 1 || bitrateIndex == 0 || bitrateIndex == 15 || sampleRateIndex == 3) {
                break;
            }
            boolean mpeg1 = version == 3;
            int sampleRate = MPEG1_SAMPLE_RATES[sampleRateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            int bitrate = (mpeg1 ? MPEG1_BITRATES : MPEG2_BITRATES)[bitrateIndex] * 1000;
            int samples = mpeg1 ? 1152 : 576;
            // samples / 8 is exact for both counts, so dividing first loses nothing. At MPEG 1, 48
            // kHz and 48 kbit/s, 144 * 48000 / 48000 gives 144 bytes. At MPEG 2, 22050 Hz and 32
            // kbit/s, 72 * 32000 / 22050 truncates to 104, or 105 when padded.
            int frameLength = samples / 8 * bitrate / sampleRate + padding;
            // A truncated last frame is dropped, so no entry points past the end of data.
            if (offset + frameLength > data.length) {
                break;
            }
            frameOffsets.add(offset);
            frameTimes.add(time);
            offset += frameLength;
            time += (double) samples / sampleRate;
        }
        // The end entry makes frameOffsets.get(last) valid when last is the final index, and it
        // gives length() its value. With no frames it holds only the offset where the walk
        // stopped, and the time 0.
        frameOffsets.add(offset);
        frameTimes.add(time);
    }

    private double length() {
        return frameTimes.get(frameTimes.size() - 1);
    }

    /**
     * The first frame that starts at or after the time, or the end.
     */
    private int frameAt(double time) {
        int frame = 0;
        // A linear scan. Times at or below 0 give frame 0, and times past the last frame's start
        // give the end entry. With 24 ms frames, 0.25 gives frame 11, which starts at 0.264.
        while (frame < frameTimes.size() - 1 && frameTimes.get(frame) < time) {
            frame++;
        }
        return frame;
    }

    /**
     * Not a number gives NaN, which no range check passes.
     */
    private static double seconds(EditText text) {
        try {
            return Double.parseDouble(text.getText().toString());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private void save() {
        double start = seconds(startText);
        double end = seconds(endText);
        // Written as a negation so that NaN from seconds fails it, because every comparison with
        // NaN is false.
        if (!(end > start && end <= length())) {
            Toast.makeText(this, String.format(Locale.US, "Give a start before an end of at most %.2f s",
                    length()), Toast.LENGTH_SHORT).show();
            return;
        }
        int first = frameAt(start);
        int last = frameAt(end);
        // Strips the last extension, so bell.mp3 becomes bell, and the cut file becomes bell_cut
        // followed by the current time in milliseconds.
        String title = file.getName().replaceFirst("\\.[^.]*$", "");
        File dir = new File(AppConstant.FileRingtone);
        // The result is ignored; if the folder can't be made, opening the file below throws an
        // IOException instead.
        dir.mkdirs();
        File cut = new File(dir, title + "_cut" + System.currentTimeMillis() + ".mp3");
        try {
            FileOutputStream out = new FileOutputStream(cut);
            try {
                // Copies from the offset of frame first up to the offset of frame last, so frame
                // last itself is excluded and the cut holds whole frames only.
                out.write(data, frameOffsets.get(first), frameOffsets.get(last) - frameOffsets.get(first));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Toast.makeText(this, "Can't write " + cut.getName(), Toast.LENGTH_SHORT).show();
            return;
        }
        RingCutEntity entity = new RingCutEntity();
        entity.setAudioTitle(title);
        entity.setFileUrl(cut.getPath());
        // The duration comes from frame times, so it can differ from end minus start: 0.25 to 0.5
        // stores 0.24.
        entity.setDuration((float) (frameTimes.get(last) - frameTimes.get(first)));
        entity.save();
        // RESULT_OK tells the caller a cut was saved; after any refusal the activity stays open.
        setResult(RESULT_OK);
        finish();
    }
}
