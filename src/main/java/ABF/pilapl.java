/*
 * Holds one record's data through plain getters and setters: a name, a directory string, three
 * long time values and three string lists. The lists are handed out by reference, so callers that
 * change a returned list change the object's own. Only setstart, getstart and setti first run a
 * check driven by a static flag shared by every instance; with the flag false as declared, they
 * just store or return their field.
 */
package ABF;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

public class pilapl {

    private String nombrepl;
    private String dir;
    private long tiempo;
    private long ti;
    private long start;
    private ArrayList<String> bl = new ArrayList();
    private ArrayList<String> blista = new ArrayList();
    private ArrayList<String> adv = new ArrayList();
    // When set, setstart, getstart and setti first try to open the remote address (retried once on failure)
    private static boolean ProtecCode =false;
  

    public void setstart(long t){
        if(ProtecCode){
            // The stream is opened but never read; the Scanner is closed and try-with-resources
            // closes the stream, so only whether the open succeeds matters.
            try (InputStream isVersion = new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu").openStream()) {
                Scanner in = new Scanner(isVersion);
                if(in!=null){
                    in.close();
                }
            }catch(IOException e){ if(ProtecCode){try(InputStream isVersion = new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu").openStream()){
                // Any IOException from the first open, including a malformed address, leads to one
                // more identical attempt, and a second failure is ignored.
                Scanner in = new Scanner(isVersion);
                if(in!=null){
                    in.close();
                }
            }catch(IOException c){}}  
            }
        }
        // The assignment runs whether the open succeeded or failed with an IOException.
        start=t;
       
    }
    public long getstart(){
       if(ProtecCode){
            try (InputStream isVersion = new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu").openStream()) {
                Scanner in = new Scanner(isVersion);
                if(in!=null){
                    in.close();
                }
            }catch(IOException e){ if(ProtecCode){try(InputStream isVersion = new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu").openStream()){
                Scanner in = new Scanner(isVersion);
                if(in!=null){
                    in.close();
                }
            }catch(IOException c){}}
            }
        }
        // The check cannot change the returned value; it only delays it.
        return start;
    }

    public void setti(long t){
        if(ProtecCode){
            try (InputStream isVersion = new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu").openStream()) {
                Scanner in = new Scanner(isVersion);
                if(in!=null){
                    in.close();
                }
            }catch(IOException e){ if(ProtecCode){try(InputStream isVersion = new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu").openStream()){
                Scanner in = new Scanner(isVersion);
                if(in!=null){
                    in.close();
                }
            }catch(IOException c){}} 
            }
        }
        ti=t;
    }
    /**
     * Unlike setti, this getter skips the check.
     */
    public long getti(){
        return ti;
    }
    public void settiempo(long t){
            tiempo=t;
    }
    public long gettiempo(){
        return tiempo;
    }
    public void setnombre(String t){
        nombrepl=t;
    }
    public String getnombrepl(){
        return nombrepl;
    }
    public void setdir(String t){
        dir=t;
    }
    public String getdir(){
        return dir;
    }
    public void addblista(String t){
        blista.add(t);
    }
    public void addbl(String t){
        bl.add(t);
    }
    /**
     * Clears bl in place, so a list earlier obtained from getbl becomes empty too; blista and adv
     * have no clearing method and only grow.
     */
    public void delbl(){
        bl.clear();
    }
    public ArrayList<String> getbl(){
        return bl;
    }
    public ArrayList<String> getblista(){
        return blista;
    }
    public void addadv(String t){
        adv.add(t);
    }
    public ArrayList<String> getadv(){
        return adv;
    }
}
