// Stand-in for the EpMedia library's EpEditor: runs Debian's ffmpeg/ffprobe from PATH on a worker thread, reporting on the main thread.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class EpEditor {

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Draws the video's pictures over it into the output. */
    public static void exec(final EpVideo video, final OutputOption option, OnEditorListener l) {
        new Job(l) {
            List<String> args() throws Exception {
                total = duration(video.path);
                List<String> a = new ArrayList<>(Arrays.asList("-i", video.path));
                StringBuilder f = new StringBuilder();
                String last = "0:v";
                for (int i = 0; i < video.draws.size(); i++) {
                    EpDraw d = video.draws.get(i);
                    a.add("-i");
                    a.add(d.picPath);
                    String pic = "[" + (i + 1) + ":v]" + (d.rotate == 0 ? "" : "rotate=" + d.rotate + "*PI/180:c=none,");
                    if (d.width <= 0 || d.height <= 0) {
                        f.append(pic).append("null[p").append(i).append("];[p").append(i).append("][").append(last)
                                .append("]scale2ref[o").append(i).append("][b").append(i).append("];[b").append(i).append(']');
                    } else {
                        f.append(pic).append("scale=").append((int) d.width).append(':').append((int) d.height)
                                .append("[o").append(i).append("];[").append(last).append(']');
                    }
                    f.append("[o").append(i).append("]overlay=").append(d.x).append(':').append(d.y).append("[v").append(i).append("];");
                    last = "v" + i;
                }
                f.append('[').append(last).append("]format=yuv420p[v]");
                a.addAll(Arrays.asList("-filter_complex", f.toString(), "-map", "[v]", "-map", "0:a?", "-c:a", "copy", option.outPath));
                return a;
            }
        }.start();
    }

    /** Reverses the video and/or the audio of in into out. */
    public static void reverse(final String in, final String out, final boolean video, final boolean audio, OnEditorListener l) {
        new Job(l) {
            List<String> args() throws Exception {
                total = duration(in);
                List<String> a = new ArrayList<>(Arrays.asList("-i", in));
                if (video) a.addAll(Arrays.asList("-vf", "reverse"));
                if (audio) a.addAll(Arrays.asList("-af", "areverse"));
                a.add(out);
                return a;
            }
        }.start();
    }

    /** Plays video and audio factor times as fast. */
    public static void speed(final String in, final String out, final float factor, OnEditorListener l) {
        new Job(l) {
            List<String> args() throws Exception {
                total = (long) (duration(in) / factor);
                String tempo = "";
                float f = factor;
                for (; f < 0.5f; f /= 0.5f) tempo += "atempo=0.5,";
                return Arrays.asList("-i", in, "-vf", "setpts=PTS/" + factor, "-af", tempo + "atempo=" + f,
                        "-fps_mode", "passthrough", out);
            }
        }.start();
    }

    /** Blends every frame with the colour "#RRGGBB" in LIGHTEN mode (per channel the larger value). */
    public static void colorFilter(final String in, final String out, final String colour, OnEditorListener l) {
        new Job(l) {
            List<String> args() throws Exception {
                total = duration(in);
                int c = Integer.parseInt(colour.substring(colour.length() - 6), 16);
                String lut = String.format(Locale.US, "lutrgb=r='max(val,%d)':g='max(val,%d)':b='max(val,%d)',format=yuv420p",
                        c >> 16 & 255, c >> 8 & 255, c & 255);
                return Arrays.asList("-i", in, "-vf", lut, "-c:a", "copy", out);
            }
        }.start();
    }

    /** Cuts [startMs, endMs] of in into out, frame-accurate. */
    public static void cut(final String in, final String out, final long startMs, final long endMs, OnEditorListener l) {
        new Job(l) {
            List<String> args() {
                total = endMs - startMs;
                return Arrays.asList("-ss", startMs / 1000.0 + "", "-i", in, "-t", total / 1000.0 + "",
                        "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", out);
            }
        }.start();
    }

    /** Joins the clips in order into out, at the first clip's size and rate; clips without sound get silence. */
    public static void merge(final List<String> clips, final String out, OnEditorListener l) {
        new Job(l) {
            List<String> args() throws Exception {
                List<String> a = new ArrayList<>();
                StringBuilder f = new StringBuilder(), cat = new StringBuilder();
                String size = null, fps = null;
                for (int i = 0; i < clips.size(); i++) {
                    String p = probe(clips.get(i), "format=duration:stream=codec_type,width,height,r_frame_rate");
                    if (size == null) {
                        size = (Integer.parseInt(value(p, "width")) & ~1) + ":" + (Integer.parseInt(value(p, "height")) & ~1);
                        fps = value(p, "r_frame_rate");
                    }
                    double d = Double.parseDouble(value(p, "duration"));
                    total += (long) (d * 1000);
                    a.add("-i");
                    a.add(clips.get(i));
                    f.append('[').append(i).append(":v]scale=").append(size).append(":force_original_aspect_ratio=decrease,pad=")
                            .append(size).append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=").append(fps).append(",format=yuv420p[v").append(i).append("];")
                            .append(p.contains("codec_type=audio") ? "[" + i + ":a]" : "anullsrc,atrim=duration=" + d + ",")
                            .append("aresample=44100,aformat=channel_layouts=stereo[a").append(i).append("];");
                    cat.append("[v").append(i).append("][a").append(i).append(']');
                }
                f.append(cat).append("concat=n=").append(clips.size()).append(":v=1:a=1[v][a]");
                a.addAll(Arrays.asList("-filter_complex", f.toString(), "-map", "[v]", "-map", "[a]",
                        "-c:v", "libx264", "-c:a", "aac", out));
                return a;
            }
        }.start();
    }

    /** Length of a media file in ms. */
    public static long duration(String path) throws Exception {
        return (long) (Double.parseDouble(value(probe(path, "format=duration"), "duration")) * 1000);
    }

    private static String probe(String path, String entries) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1", path)
                .redirectErrorStream(true).start();
        StringBuilder s = new StringBuilder();
        BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
        for (String line; (line = r.readLine()) != null; ) s.append(line).append('\n');
        if (p.waitFor() != 0) throw new Exception(s.toString());
        return s.toString();
    }

    /** The first "key=value" of probe output whose value is not 0/0. */
    private static String value(String probe, String key) {
        for (String line : probe.split("\n")) {
            if (line.startsWith(key + "=") && !line.endsWith("=0/0")) return line.substring(key.length() + 1);
        }
        throw new IllegalArgumentException("no " + key + " in " + probe);
    }

    /** One ffmpeg run: builds its arguments (the last is the output) and sets total (output length in ms) off the main thread. */
    private abstract static class Job extends Thread {
        final OnEditorListener listener;
        long total;

        Job(OnEditorListener listener) {
            this.listener = listener;
        }

        abstract List<String> args() throws Exception;

        @Override
        public void run() {
            String error;
            try {
                List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-nostats", "-progress", "pipe:1"));
                cmd.addAll(args());
                File out = new File(cmd.get(cmd.size() - 1));
                if (out.getParentFile() != null) out.getParentFile().mkdirs();
                Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                StringBuilder err = new StringBuilder();
                BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
                for (String line; (line = r.readLine()) != null; ) {
                    if (line.startsWith("out_time_us=") && total > 0 && !line.endsWith("N/A")) {
                        final float f = Math.max(0f, Math.min(1f, Long.parseLong(line.substring(12)) / 1000f / total));
                        MAIN.post(new Runnable() {
                            public void run() {
                                listener.onProgress(f);
                            }
                        });
                    } else if (!line.matches("\\w+=\\S*")) {
                        err.append(line).append('\n');
                    }
                }
                error = p.waitFor() == 0 && out.length() > 0 ? null : "ffmpeg: " + err;
            } catch (Exception e) {
                error = e.toString();
            }
            final String msg = error;
            MAIN.post(new Runnable() {
                public void run() {
                    if (msg == null) listener.onSuccess();
                    else listener.onFailure(msg);
                }
            });
        }
    }
}
