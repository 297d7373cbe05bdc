/*
 * Tests reading of IR index files written to a JUnit temporary folder: IRFileFormat's header
 * fields, row counts and base name, and DXIRFileFormat's field list and XML metadata. The header
 * is the first line; it starts with '#' and holds ';'-separated name:x:y:length fields, and the
 * failing cases show which headers are rejected.
 */
package com.dralavik.services.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IRFileFormatTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes the text to a new file in the temporary folder, which JUnit deletes after each test,
	 * and returns the file's path.
	 */
	private String write(String name, String text) throws Exception {
		File file = folder.newFile(name);
		FileWriter out = new FileWriter(file);
		out.write(text);
		out.close();
		return file.getPath();
	}

	@Test
	public void irFileFormatReadsHeaderAndRows() throws Exception {
		String name = write("app.ir", "#Links:x:1:10;Date:x:4:8;Columns:x:3:20\n#more\n\nrow1\n#row2\n");
		IRFileFormat format = new IRFileFormat(name);
		assertEquals("YYYY-MM-DD", format.getDateFormat());
		assertEquals(2, format.getCommentRowCount());
		assertEquals(2, format.getDataRowCount());
		// The base name is the path without its ".ir" extension.
		assertEquals(name.substring(0, name.length() - 3), format.getBaseFileName());
		// The XML element for the data row count is named getDataRowCount.
		assertTrue(format.metaDataToXML().contains("<CommentRowCount>2</CommentRowCount><getDataRowCount>2"
			+ "</getDataRowCount><DateFormat>YYYY-MM-DD</DateFormat>"));
		try {
			new IRFileFormat(write("bad.ir", "#DB\tLinks:x:2:a;DB\tDate:x:4:b;DB\tColumn Names:x:3:c\n"));
			fail();
		} catch (InvalidIRFormatException e) {
		}
		try {
			// A header line that does not start with '#' is rejected.
			new IRFileFormat(write("nocomment.ir", "DB:x:1:a;b:x:4:c;d:x:3:e\n"));
			fail();
		} catch (InvalidIRFormatException e) {
		}
	}

	@Test
	public void dxIrFileFormatChecksFieldsAndGivesXml() throws Exception {
		DXIRFileFormat format = new DXIRFileFormat(write("dx.ir", "#Z_DOC_ID:x:y:20;ACCOUNT:x:y:32\nrow\n"));
		assertEquals("Z_DOC_ID:x:y:20;ACCOUNT:x:y:32", format.getAppFieldStr());
		// Without a ddn, each field's Application reads "No DDN Specified", and every field is
		// typed VARCHAR with the length given in the header.
		assertTrue(format.metaDataToXML().endsWith("<IRHeader><Field><Application>No DDN Specified</Application>"
			+ "<Length>20</Length><Name>Z_DOC_ID</Name><Type>VARCHAR</Type></Field><Field><Application>No DDN Specified"
			+ "</Application><Length>32</Length><Name>ACCOUNT</Name><Type>VARCHAR</Type></Field></IRHeader></MetaData></IRFile>"));
		// getAppFields parses a header string directly, leading '#' included.
		AppIndexFieldObject[] fields = AbstractIRFileFormat.getAppFields("d1", "#A:x:y:20;B:x:y:32");
		assertEquals(2, fields.length);
		assertEquals("B", fields[1].getName());
		assertEquals(32, fields[1].getLength());
		try {
			// Two fields with the same name are rejected, and the message contains "same name".
			new DXIRFileFormat(write("dup.ir", "#Z_DOC_ID:x:y:20;Z_DOC_ID:x:y:32\n"));
			fail();
		} catch (InvalidIRFormatException e) {
			assertTrue(e.getMessage().contains("same name"));
		}
		try {
			// A field whose second part is empty is rejected.
			AbstractIRFileFormat.getAppFields("d1", "#N::b:32");
			fail();
		} catch (InvalidIRFormatException e) {
		}
	}
}
