/*
 * Prints an order label in one of two ways. generateLabelPdf first fills a PDF form template and
 * writes it to a temporary file. It then hands the field values and that file to print. When an IP
 * is given, print ignores the PDF and sends printer command text over a raw socket. Without an IP,
 * it prints the PDF through the named local print service. print shows any failure as a
 * notification and does not rethrow it, so callers only see exceptions raised while building the
 * PDF.
 */
package com.telvozo.pos.util;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.telvozo.pos.forms.AppLocal;
import com.telvozo.pos.notify.NPosition;
import com.telvozo.pos.notify.NotifyType;
import com.telvozo.pos.notify.NotifyWindow;

import java.awt.print.PrinterJob;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.PrinterResolution;
import javax.print.attribute.standard.Sides;
import javax.swing.JFrame;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.printing.PDFPageable;

public class GenPDF {
    /**
     * Path of the form template handed to PdfReader; its form fields must use the names set in
     * generateLabelPdf.
     */
    private String labelPdfTemplate = "/pdf/label-template.pdf";
    /**
     * Nothing shown assigns this after initialisation, so it stays "" and the cut step in print is
     * added whenever printerName is not exactly "".
     */
    private String printerNameCourant="";
    /**
     * Exceptions from opening the template, creating the temporary file or stamping propagate to
     * the caller. Failures after the PDF is written are handled inside print.
     */
    public void generateLabelPdf(String ip,String printername,String type,String numero,String product,String nbrPerTicket,String options,String dateCommande,String etat,boolean doCut) throws FileNotFoundException,IOException,DocumentException{
        // Fixed file name in the system temporary directory, so each call overwrites the previous
        // label file.
        FileOutputStream os = new FileOutputStream(new File(System.getProperty("java.io.tmpdir"), "generated.pdf"));
        PdfReader pdfReader = new PdfReader(labelPdfTemplate);

        PdfStamper pdfStamper = new PdfStamper(pdfReader, os);
        AcroFields acroFields = pdfStamper.getAcroFields();
         
        // aperçu de tous les champs existants
          for (Map.Entry<String,AcroFields.Item> entry : acroFields.getFields().entrySet())
     {
        System.out.println("________________"+entry);
    }
        // iText's setField returns false without throwing when the template has no field of that
        // name, so a renamed template field is silently left blank.
        acroFields.setField("type", type);
        acroFields.setField("numero", numero);
        acroFields.setField("product", product);
        acroFields.setField("nbrPerTicket", nbrPerTicket);
        acroFields.setField("options", options);
       acroFields.setField("dateCommande", dateCommande);
        acroFields.setField("etat", etat);
        
      
        // Flattening turns the filled fields into static page content, so the printed label shows
        // the values, not editable fields.
        pdfStamper.setFormFlattening(true);
        // Closing the stamper writes the finished PDF; this must happen before print reads the
        // file.
        pdfStamper.close();
        System.out.println("printername "+printername);
         // The file is only used on the no-IP path; the network path rebuilds the label from the
         // raw strings passed alongside it.
         print(new File(System.getProperty("java.io.tmpdir"), "generated.pdf"),printername,"PDF_A4_300dpi",ip,type,numero,product,nbrPerTicket,options,dateCommande,etat,doCut);

    }


    /**
     * formatOut is received but not read in this body.
     */
    private void print(File file, String printerName, String formatOut,String ip,String type,String numero,String product,String nbrPerTicket,String options,String dateCommande,String etat,boolean doCut){
        System.out.println("ip : {{{{{{{{{{{{{{{{{{{{{"+ip);
         
        try {
            // A non-null ip selects the network path; any ip value, even an empty string, takes
            // it.
            if(ip!=null){
                StringBuilder sb=new StringBuilder("");
                // The flag chooses between two command dialects. Both place the same seven values,
                // at the same leading number pairs, each wrapped in single quotes and ended by a
                // newline.
                if(AppLocal.printerLabelEPL){
                    sb.append("N\nX25,15,3,810,312\nX25,15,120,200,63\nX200,15,3,610,63\nX610,15,3,810,63\nX25,250,3,570,312\nX570,250,3,810,312\n");
                    
                    sb.append("A35,20,0,3,1,1,R,'");
                    sb.append(numero).append("'\n");
                    sb.append("A210,20,0,3,1,1,N,'");
                    sb.append(type).append("'\n");
                    
                    sb.append("A620,20,0,3,1,1,N,'");
                    sb.append(nbrPerTicket).append("'\n");
                    
                    sb.append("A40,260,0,3,1,1,N,'");
                    sb.append(dateCommande).append("'\n");
                    
                    sb.append("A580,260,0,3,1,1,N,'");
                    sb.append(etat).append("'\n");
                    
                    sb.append("A35,80,0,3,1,1,N,'"); 
                    sb.append(product).append("'\n"); 

                    sb.append("A35,130,0,3,1,1,N,'"); 
                    sb.append(options).append("'\n"); 


                    sb.append("P1\n");
                }
                else{
                    System.out.println("++++++++++++++++++++++++++++++++++++++++++++++"+options);
                        
                    // Second dialect: same fixed layout header pattern, then text commands, an
                    // optional cut line, and P1 last.
                    sb.append("BD25,15,810,312,B,3\nBD25,15,200,63,B,120\nBD200,15,610,63,B,3\nBD610,15,810,63,B,3\nBD25,250,570,312,B,3\nBD570,250,810,312,B,3\n");
                    
                    sb.append("T35,20,7,1,1,0,0,R,B,'");
                    sb.append(numero).append("'\n");                    
                    sb.append("T210,20,3,1,1,0,0,N,N,'");                    
                    sb.append(type).append("'\n");                    
                    sb.append("T620,20,3,1,1,0,0,N,B,'");                    
                    sb.append(nbrPerTicket).append("'\n");                    
                    sb.append("T40,260,2,1,1,0,0,N,B,'");                    
                    sb.append(dateCommande).append("'\n");                    
                    sb.append("T580,260,3,1,1,0,0,N,B,'");                   
                    sb.append(etat).append("'\n");                    
                    sb.append("T35,80,4,1,1,0,0,N,B,'");                   
                    sb.append(product).append("'\n");                    
                    sb.append("T35,130,2,1,1,0,0,N,B,'");                   
                    sb.append(options).append("'\n");  
                    // The cut line depends on doCut and AppLocal.autoCutter. For example, doCut
                    // true with autoCutter true appends CUTy, doCut true with autoCutter false
                    // appends CUTn, and doCut false appends CUTn.
                    if(!printerNameCourant.equals(printerName)){
                        if(!printerNameCourant.equals(printerName)&&doCut){
                            if(AppLocal.autoCutter){
                                sb.append("CUTy\n");
                            }
                            else
                                sb.append("CUTn\n");
                           

                        }
                        else
                        
                            sb.append("CUTn\n");
                    }
                    sb.append("P1\n");
                }
                
                // Signed bytes widen to ints here, so a byte above 127 becomes negative. The later
                // write sends only the low 8 bits, so the original byte value is restored on the
                // wire.
                List<Integer> bytes=new ArrayList<>();
                try {
                    // Text is encoded as Windows-1252, so accented characters in product or option
                    // names become single bytes.
                    byte[] newBytes = sb.toString().getBytes("Windows-1252");
                    for(int byt:newBytes)
                        bytes.add(byt);
                    
                } catch (UnsupportedEncodingException e) {

                }
                
                Socket socket =new Socket();
                System.out.println("connectionLAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA");
                // Fixed port 9100; connect gives up after 3000 milliseconds and the exception goes
                // to the outer catch.
                socket.connect(new InetSocketAddress(ip,9100),3000);
                System.out.println("connectionLAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA");
                DataOutputStream os = new DataOutputStream(socket.getOutputStream());
                // Sends one byte per write call on an unbuffered data stream.
                for(int aByte:bytes)
                   os.write(aByte);

                os.close();
                socket.close();
                System.out.println("fin");
            }
            else{
                // No IP: the PDF just written is printed through a local print service looked up
                // by name.
                FileInputStream fin = new FileInputStream(file);
                DocFlavor myFormat = DocFlavor.INPUT_STREAM.AUTOSENSE;
                new SimpleDoc(fin, myFormat, null);
                PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();
                aset.add(new Copies(1));
                aset.add(Sides.ONE_SIDED);
                // 40 dots per centimetre is about 101.6 dots per inch.
                aset.add(new PrinterResolution(40, 40, PrinterResolution.DPCM)); // resolution de l'imprimante

                System.out.println("usb printer");
                // A null result means no service matched printerName, which leads to the
                // notification in the else branch below.
                PrintService service = PrinterUtils.getPrinter(printerName);
                System.out.println("service"+service);
                if(service!=null){
                    try {
                        // PDFBox renders the document pages through java.awt printing, bound to
                        // the service found above.
                        PDDocument document = PDDocument.load(file);
                        DocPrintJob job = service.createPrintJob();
                        PrinterJob pjob = PrinterJob.getPrinterJob();
                        pjob.setPrintService(job.getPrintService());
                        pjob.setJobName(file.getName());
                        pjob.setPageable(new PDFPageable(document));
                        // Applies the one copy, one-sided and resolution attributes built above.
                        pjob.print(aset);
                        document.close();
                        fin.close();
                    }
                     catch (Exception pe) {
                        // A rendering or printing failure is reported by notification and stack
                        // trace only; document and fin are closed only on the success path above.
                        new NotifyWindow(new JFrame(),NotifyType.ERROR_NOTIFICATION,"L'impression de l'etiquette a échoué.",1500,NPosition.CENTER);
                        pe.printStackTrace();

                    }
                }
                else{
                    new NotifyWindow(new JFrame(),NotifyType.ERROR_NOTIFICATION,"L'impression de l'etiquette a échoué.\nIl se peut que le cable de l'imprimante est débranché.",1500,NPosition.CENTER);
                }
            }
            
            
            

        }
        catch(Exception e){
            // Catches socket, connection and file-open failures from either path, so the caller
            // never receives them.
            System.out.println(" it is not printed ererererUIUIUIUIUI");
            new NotifyWindow(new JFrame(),NotifyType.ERROR_NOTIFICATION,"L'impression de l'etiquette a échoué.",1500,NPosition.CENTER);
            
        }

    }
    
}
