/*
 * Reads a whole asset file, opened through the given context's AssetManager, into a String by
 * copying it in 4096-byte chunks into an in-memory buffer.
 */
package lanbetec.bloodpressurechecker.fingerbloodpressure.fingerscanner.scanner;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Read_File {
	private Context context;

	public Read_File(Context context) {
		this.context = context;
	}

	// returns the text of a file in the app's assets, or an empty text if it can't be read
	public String LoadData(String inFile) {
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		try {
			InputStream stream = context.getAssets().open(inFile);
			byte[] buffer = new byte[4096];
			int n;
			while ((n = stream.read(buffer)) != -1)
				text.write(buffer, 0, n);
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Decodes the collected bytes with the platform's default charset.
		return text.toString();
	}
}
