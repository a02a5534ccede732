/* Part of the stand-in for the HMO back end (see HmoServer.java), for running and testing the app on this machine. */
package server;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

import static server.HmoServer.get;
import static server.HmoServer.list;
import static server.HmoServer.str;

/** The PDFs (LOA forms, manuals) and the member photo the stand-in writes. */
final class Forms {
    private static final Font TITLE = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD);
    private static final Font HEAD = new Font(Font.FontFamily.HELVETICA, 11, Font.BOLD);
    private static final Font TEXT = new Font(Font.FontFamily.HELVETICA, 9);

    private Forms() {
    }

    /** The LOA form of formType 1 (consultation or procedure), 2 (diagnostic tests) or 3 (dermatology consultation). */
    static byte[] loa(Map<String, Object> loa, int formType, String username, String printedOn) {
        String type = str(loa, "requestType");
        String title = formType == 2 ? "DIAGNOSTIC REQUEST FORM" : formType == 3 ? "DERMATOLOGY CONSULTATION FORM"
                : type.equals("PROCEDURE") ? "CLINIC PROCEDURE FORM" : type + " FORM";
        return pdf(doc -> {
            doc.add(new Paragraph("DalveZa HMO - Letter of Authorization", HEAD));
            doc.add(new Paragraph(title, TITLE));
            PdfPTable t = new PdfPTable(new float[]{1, 2});
            t.setWidthPercentage(100);
            t.setSpacingBefore(8);
            Map<String, Object> info = (Map<String, Object>) get(loa, "memberInfo");
            String[][] rows = {
                    {"Request code", str(loa, "requestCode")}, {"Approval no.", str(loa, "approvalNo")}, {"Status", str(loa, "status")},
                    {"Requested on", str(loa, "requestDatetime")}, {"Valid", str(loa, "validFrom") + " to " + str(loa, "validTo")},
                    {"Member", str(loa, "memCode") + "  " + str(loa, "memFname") + " " + str(loa, "memLname")},
                    {"Age / gender", str(loa, "memAge") + " / " + str(loa, "memGender")}, {"Birth date", str(info, "BDAY")},
                    {"Company / plan", str(loa, "memCompany") + " / " + str(info, "Plan_Desc")},
                    {"Hospital", str(loa, "hospitalName") + ", " + str(loa, "hospitalAddress")},
                    {"Physician", str(loa, "doctorName") + " (" + str(loa, "doctorSpec") + ")"},
                    {type.contains("CONSULTATION") ? "Reason for consultation" : "Diagnosis",
                            type.contains("CONSULTATION") ? str(loa, "reasonForConsult") : str(loa, "primaryDiag")},
                    {"Coordinator", str(loa, "hospContact") + "  " + str(loa, "hospEmail")}};
            for (String[] row : rows) {
                t.addCell(new Paragraph(row[0], HEAD));
                t.addCell(new Paragraph(row[1], TEXT));
            }
            doc.add(t);
            if (!type.contains("CONSULTATION")) {
                PdfPTable items = new PdfPTable(new float[]{2, 3, 3, 1.3f, 2});
                items.setWidthPercentage(100);
                items.setSpacingBefore(8);
                for (String h : new String[]{"Cost center", "Diagnosis", "Test / procedure", "Amount (PHP)", "Status"}) {
                    items.addCell(new Paragraph(h, HEAD));
                }
                for (Object center : list(loa, "groupedByCostCenters")) {
                    for (Object group : list(center, "groupedByDiag")) {
                        if (formType == 2 && !str(group, "status").endsWith("APPROVED")) {
                            continue;
                        }
                        for (Object test : list(group, "mappedTests")) {
                            for (String cell : new String[]{str(center, "costCenter"), str(group, "diagDesc"), str(test, "procDesc"),
                                    str(test, "amount"), str(group, "status") + " " + str(group, "approvalNo")}) {
                                items.addCell(new Paragraph(cell, TEXT));
                            }
                        }
                    }
                }
                doc.add(items);
            }
            doc.add(new Paragraph("Total: PHP " + str(loa, "totalAmount") + "    Approved: PHP "
                    + (str(loa, "approvedTotalAmount").isEmpty() ? "0.00" : str(loa, "approvedTotalAmount")), HEAD));
            for (Object note : list(loa, "maceRequestNotes")) {
                doc.add(new Paragraph(str(note, "addedOn") + "  " + str(note, "addedBy") + ": " + str(note, "remarks"), TEXT));
            }
            Paragraph footer = new Paragraph("Printed for " + username + " on " + printedOn, TEXT);
            footer.setAlignment(Element.ALIGN_RIGHT);
            doc.add(footer);
        });
    }

    static byte[] manual(Map<String, Object> manual) {
        return pdf(doc -> {
            doc.add(new Paragraph(str(manual, "title"), TITLE));
            doc.add(new Paragraph("Version " + str(manual, "fileVersion"), TEXT));
            for (Object section : list(manual, "sections")) {
                doc.add(new Paragraph(str(section, "heading"), HEAD));
                doc.add(new Paragraph(str(section, "text"), TEXT));
            }
        });
    }

    /** A plain head-and-shoulders picture in a colour drawn from the member's initials. */
    static byte[] portrait(String initials) {
        BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((initials.hashCode() & 0xff) / 255f, 0.35f, 0.9f));
        g.fillRect(0, 0, 160, 160);
        g.setColor(new Color(90, 90, 100));
        g.fillOval(50, 25, 60, 60);
        g.fillOval(20, 95, 120, 110);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private interface Content {
        void write(Document doc) throws DocumentException;
    }

    private static byte[] pdf(Content content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document(PageSize.A4, 36, 36, 36, 36);
        try {
            PdfWriter.getInstance(doc, out);
            doc.open();
            content.write(doc);
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        } finally {
            doc.close();
        }
        return out.toByteArray();
    }
}
