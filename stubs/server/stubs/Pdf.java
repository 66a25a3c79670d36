/*
 * Stand-in for the seating service's blueprint documents: a minimal hand-written PDF 1.4 writer
 * (A4 pages of text lines in the standard sans-serif Type 1 fonts, optional highlight box, correct
 * xref table) for the blueprints that the app renders.
 */
package stubs;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Pdf {
    private static final int WIDTH = 595, HEIGHT = 842, MARGIN = 50;
    private final List<StringBuilder> pages = new ArrayList<>();
    private StringBuilder page;
    private float y;

    /** Starts a new page. */
    void page() {
        page = new StringBuilder();
        pages.add(page);
        y = HEIGHT - MARGIN;
    }

    /** One line of text; a new page starts when this one is full. */
    void text(boolean bold, int size, String s) {
        if (page == null || y - size < MARGIN) page();
        y -= size * 1.4f;
        page.append(String.format(java.util.Locale.ROOT, "BT /%s %d Tf %d %.1f Td (%s) Tj ET%n",
                bold ? "F2" : "F1", size, MARGIN, y, escape(s)));
    }

    /** A grey box behind the next line (10 pt). */
    void box() {
        if (page == null || y - 10 < MARGIN) page();
        page.append(String.format(java.util.Locale.ROOT, "0.8 0.8 0.8 rg %d %.1f %d 14 re f 0 g%n",
                MARGIN - 4, y - 14 - 3, WIDTH - 2 * MARGIN + 8));
    }

    void gap() { y -= 8; }

    private static String escape(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') b.append('\\').append(c);
            else b.append(c < 32 || c > 255 ? '?' : c);
        }
        return b.toString();
    }

    byte[] bytes() {
        if (pages.isEmpty()) page();
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(5 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < pages.size(); i++) {
            String content = pages.get(i).toString();
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + WIDTH + " " + HEIGHT + "] "
                    + "/Resources << /Font << /F1 3 0 R /F2 4 0 R >> >> /Contents " + (6 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n"
                    + content + "endstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");
        int[] offsets = new int[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = out.size();
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) x.append(String.format("%010d 00000 n \n", off));
        x.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
