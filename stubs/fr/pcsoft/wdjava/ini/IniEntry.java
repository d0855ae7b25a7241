// Stand-in for the app's runtime (written from the app's calls, not the original): one key=value
// entry of an INI section.
package fr.pcsoft.wdjava.ini;

public class IniEntry {
	public IniEntry(String key, String value) {
		throw new UnsupportedOperationException("issue 8");
	}

	public String getKey() {
		throw new UnsupportedOperationException("issue 8");
	}

	public String getValue() {
		throw new UnsupportedOperationException("issue 8");
	}

	public boolean setValue(String value) {
		throw new UnsupportedOperationException("issue 8");
	}

	public void release() {
		throw new UnsupportedOperationException("issue 8");
	}
}
