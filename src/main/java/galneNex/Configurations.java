package galneNex;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads "myapp/<fileName>.cfg" from the classpath as a Properties file.
 */
public class Configurations 
{
	
	Properties configFile;
	String filePath="";
	public Configurations(String fileName)
	{
		filePath = "myapp/"+fileName+".cfg";
		configFile = new Properties();
		// A missing resource or a read error is only printed; the properties stay empty and
		// getProperty then returns null. The stream is closed either way.
		try(InputStream in = this.getClass().getClassLoader().getResourceAsStream(filePath))
		{
			configFile.load(in);
		}catch(Exception eta)
		{
			eta.printStackTrace();
		}
	 }

   public String getProperty(String key)
   {
      return this.configFile.getProperty(key);
   }
   
   public void setProperty(String key, String value)
   {
       try {
           configFile.setProperty(key, value);
           // Writes to filePath relative to the working directory, not into the classpath resource
           // it was read from.
           try (FileOutputStream out = new FileOutputStream(filePath)) {
               configFile.store(out, null);
           }
       } catch (IOException ex) {
           ex.printStackTrace();
       }
   }

}
