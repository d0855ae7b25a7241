/*
 * Holds the key/value entries of one INI section in a map keyed by IniDocument.normalizeKey, each
 * IniEntry keeping the key as given. load reads lines up to the next section header and rewinds
 * the reader so the caller can read that header. save prints every entry and turns PrintWriter's
 * silent failures into an IOException. After clear the map is null, so the object must not be used
 * again.
 */
package fr.pcsoft.wdjava.ini;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IniFile {
	public static final char SECTION_START;
	public static final char SECTION_END;
	private static final String LINE_SEPARATOR;
	private static final char KEY_VALUE_SEPARATOR;
	private static final char COMMENT_CHAR;
	private static final char[] SECTION_DELIMITERS;
	private static final int MAX_LINE_LENGTH = 1024;
	private String sectionName = null;
	private Map<String, IniEntry> entries = null;

	private String getSectionHeader() {
		return "[" + sectionName.trim() + "]";
	}

	static {
		SECTION_START = '[';
		SECTION_END = ']';
		LINE_SEPARATOR = decodeString(toCharArray(""));
		KEY_VALUE_SEPARATOR = '=';
		COMMENT_CHAR = ';';
		SECTION_DELIMITERS = new char[] {
			'[',
			']'
		};
	}

	private static String decodeString(char[] cArray) {
		int nLen = cArray.length;
		for (int i = 0; i < nLen; ++i) {
			char currentChar = cArray[i];
			int decodedChar;
			switch (i % 5) {
			case 0: {
				decodedChar = 14;
				break;
			}
			case 1: {
				decodedChar = 66;
				break;
			}
			case 2: {
				decodedChar = 73;
				break;
			}
			case 3: {
				decodedChar = 111;
				break;
			}
			default: {
				decodedChar = 91;
			}
			}
			cArray[i] = (char) (currentChar ^ decodedChar);
		}
		return new String(cArray).intern();
	}

	private static char[] toCharArray(String str) {
		char[] charArray = str.toCharArray();
		if (charArray.length == 1) {
			charArray[0] ^= 0x5b;
		}
		return charArray;
	}

	/**
	 * Blank names and names holding '[' or ']' are rejected, for example "a]b".
	 */
	private static boolean isValidSectionName(String name) {
		if (!name.trim().equals("")) {
			for (int i = 0; i < SECTION_DELIMITERS.length; ++i) {
				if (name.indexOf(SECTION_DELIMITERS[i]) >= 0) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	private IniEntry findEntry(String key) {
		return entries.get(key);
	}

	public IniFile(String section) {
		// An invalid name becomes "", not an error.
		sectionName = !isValidSectionName(section) ? "" : section; //$NON-NLS-1$
		entries = new HashMap<>();
	}

	/**
	 * Lists only the trimmed keys, each followed by LINE_SEPARATOR, in HashMap order rather than
	 * insertion order.
	 */
	public String toText() {
		StringBuffer buffer = new StringBuffer(""); //$NON-NLS-1$
		for (IniEntry entry : entries.values()) {
			buffer.append(entry.getKey().trim()).append(LINE_SEPARATOR);
		}
		return buffer.toString();
	}

	public String getValue(String key) {
		String normalizedKey = IniDocument.normalizeKey(key);
		if (hasKey(normalizedKey)) {
			return findEntry(normalizedKey).getValue();
		}
		return null;
	}

	public void load(BufferedReader reader) throws IOException {
		while (reader.ready()) {
			// The mark lets reset rewind to a header line's start, which holds for lines up to
			// MAX_LINE_LENGTH chars.
			reader.mark(IniFile.MAX_LINE_LENGTH);
			String line = reader.readLine();
			if (line == null) {
				break;
			}
			line = line.trim();
			// The next section header is left unread for the caller
			if (line.length() > 0 && line.charAt(0) == SECTION_START) {
				reader.reset();
				break;
			}
			if (!line.equals("") && line.charAt(0) != COMMENT_CHAR) { //$NON-NLS-1$
				int separatorIndex = -1;
				// Stops at the first '=', so "a=b=c" gives key "a" and value "b=c"; "a = b" keeps
				// key "a " and value " b".
				for (int i = 0, nLen = line.length(); i < nLen && separatorIndex < 0; ++i) {
					if (line.charAt(i) == KEY_VALUE_SEPARATOR) {
						separatorIndex = i;
					}
				}
				// A line starting with '=' has no key and is skipped.
				if (separatorIndex == 0) {
					continue;
				}
				if (separatorIndex < 0) {
					// A line without '=' becomes a key with an empty value.
					setValue(line, ""); //$NON-NLS-1$
				} else {
					setValue(line.substring(0, separatorIndex), line.substring(separatorIndex + 1));
				}
			}
		}
	}

	public void save(PrintWriter writer) throws IOException {
		for (Iterator<IniEntry> it = entries.values().iterator(); it.hasNext();) {
			writer.println(it.next().toString());
		}
		// PrintWriter never throws on write errors, so its error flag is checked once after all
		// lines.
		if (writer.checkError()) {
			throw new IOException();
		}
	}

	public boolean setValue(String key, String value) {
		boolean result = false;
		String normalizedKey = IniDocument.normalizeKey(key);
		// An existing entry decides the result itself; a new key always succeeds.
		if (hasKey(normalizedKey)) {
			result = findEntry(normalizedKey).setValue(value);
		} else {
			entries.put(normalizedKey, new IniEntry(key, value));
			result = true;
		}
		return result;
	}

	public void clear() {
		sectionName = null;
		if (entries != null) {
			for (IniEntry entry : entries.values()) {
				if (entry != null) {
					entry.release();
				}
			}
			entries.clear();
			entries = null;
		}
	}

	public String getSectionName() {
		return sectionName;
	}

	public boolean hasKey(String key) {
		return entries.containsKey(IniDocument.normalizeKey(key));
	}

	/**
	 * Returns true only when the key was present and has been removed.
	 */
	public boolean removeKey(String key) {
		boolean result = false;
		key = IniDocument.normalizeKey(key);
		if (hasKey(key)) {
			entries.remove(key);
			result = true;
		}
		return result;
	}
}
