package standin.camera;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Stand-in camera, not a camera: the media card of the stand-in. It makes its own folder at start
 * (two dated folders of small JPEGs and one short video file, plain generated content) and keeps
 * the object list that both the HTTP (ContentDirectory) and the socket (PTP-IP) faces serve.
 * Folders are named yyyy-MM-dd, as the app's browsers read them.
 */
public final class CameraMedia {

    /** One folder or file of the card. Handles are the PTP object handles; ids are the CDS ids. */
    public static final class Entry {
        public final int handle;
        public final Entry parent;
        public final String name;
        public final File file;
        public final Date date;
        public final boolean video;
        public final int width;
        public final int height;
        public final List<Entry> children = new ArrayList<>();
        byte[] thumbnail;

        Entry(int handle, Entry parent, String name, File file, Date date, boolean video, int width, int height) {
            this.handle = handle;
            this.parent = parent;
            this.name = name;
            this.file = file;
            this.date = date;
            this.video = video;
            this.width = width;
            this.height = height;
        }

        public boolean isFolder() {
            return file.isDirectory();
        }

        public long size() {
            return isFolder() ? 0 : file.length();
        }

        public byte[] bytes() throws IOException {
            return Files.readAllBytes(file.toPath());
        }

        public synchronized byte[] thumbnail() {
            if (thumbnail == null) {
                thumbnail = jpeg(160, 120, (video ? "MOVIE " : "") + name, handle);
            }
            return thumbnail;
        }
    }

    public final File root;
    private final List<Entry> folders = new ArrayList<>();
    private final List<Entry> all = new ArrayList<>();
    private int nextHandle = 1;
    private int nextNumber = 1;

    private CameraMedia(File root) {
        this.root = root;
    }

    /** Makes a fresh folder under the system temp directory and fills it. */
    public static CameraMedia create() throws IOException {
        CameraMedia media = new CameraMedia(Files.createTempDirectory("standin-camera").toFile());
        media.addPicture(at("2024-05-01 09:30:00"));
        media.addPicture(at("2024-05-01 09:31:10"));
        media.addPicture(at("2024-05-01 14:02:45"));
        media.addPicture(at("2024-05-02 08:15:00"));
        media.addPicture(at("2024-05-02 08:16:30"));
        media.addMovie(at("2024-05-02 08:20:00"));
        return media;
    }

    private static Date at(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text);
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    public synchronized List<Entry> folders() {
        return new ArrayList<>(folders);
    }

    public synchronized List<Entry> all() {
        return new ArrayList<>(all);
    }

    public synchronized Entry byHandle(int handle) {
        for (Entry e : all) {
            if (e.handle == handle) {
                return e;
            }
        }
        return null;
    }

    /** A new still picture, as a shot would leave it on the card. */
    public synchronized Entry addPicture(Date date) throws IOException {
        String name = String.format(Locale.US, "DSC%05d.JPG", nextNumber++);
        Entry folder = folderFor(date);
        File file = new File(folder.file, name);
        Files.write(file.toPath(), jpeg(640, 480, name, nextHandle));
        return add(new Entry(nextHandle++, folder, name, file, date, false, 640, 480));
    }

    /** A new short movie file: an MP4 box layout (ftyp, free, mdat) with plain content. */
    public synchronized Entry addMovie(Date date) throws IOException {
        String name = String.format(Locale.US, "C%04d.MP4", nextNumber++);
        Entry folder = folderFor(date);
        File file = new File(folder.file, name);
        byte[] mdat = new byte[48 * 1024];
        for (int i = 0; i < mdat.length; i++) {
            mdat[i] = (byte) (i * 31);
        }
        ByteBuffer mp4 = ByteBuffer.allocate(24 + 8 + 8 + mdat.length);
        mp4.putInt(24).put("ftyp".getBytes()).put("mp42".getBytes()).putInt(0).put("mp42isom".getBytes());
        mp4.putInt(8).put("free".getBytes());
        mp4.putInt(8 + mdat.length).put("mdat".getBytes()).put(mdat);
        Files.write(file.toPath(), mp4.array());
        return add(new Entry(nextHandle++, folder, name, file, date, true, 640, 480));
    }

    private Entry add(Entry entry) {
        entry.parent.children.add(entry);
        all.add(entry);
        return entry;
    }

    private Entry folderFor(Date date) {
        String name = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        for (Entry f : folders) {
            if (f.name.equals(name)) {
                return f;
            }
        }
        File dir = new File(root, name);
        dir.mkdirs();
        Entry folder = new Entry(nextHandle++, null, name, dir, date, false, 0, 0);
        folders.add(folder);
        all.add(folder);
        return folder;
    }

    /** Deletes the folder made at start. */
    public synchronized void delete() {
        for (Entry e : all) {
            if (!e.isFolder()) {
                e.file.delete();
            }
        }
        for (Entry f : folders) {
            f.file.delete();
        }
        root.delete();
    }

    /** A plain JPEG: a coloured field and a bar; the colour follows the seed. */
    public static byte[] jpeg(int width, int height, String caption, int seed) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((seed * 0.13f) % 1f, 0.5f, 0.8f));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.DARK_GRAY);
        g.fillRect(0, height * 2 / 3, width, height / 3);
        // No text: a headless machine may have no fonts. The caption's length sets a white bar.
        g.setColor(Color.WHITE);
        g.fillRect(width / 20, height * 3 / 4, width * Math.min(caption.length(), 18) / 20, height / 12);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
