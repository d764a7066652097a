/*
 * Extends the markup parser with four named processors: a cached static value, a short random
 * hash, a property lookup and a random UUID. A static value is parsed once per thread and kept in
 * a per-thread map, so later uses of the same key on that thread return the first result until the
 * holder is cleared.
 */
package com.belvodex.ipb.eisa.utils;

import com.belvodex.ipb.eisa.utils.i18n.I18nResolver;
import com.belvodex.ipb.eisa.utils.uuid.Base64;
import com.belvodex.ipb.eisa.utils.uuid.UUIDGenerator;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.data.DefaultMarkupParser;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Optional;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MarkupParserController extends DefaultMarkupParser {
	private static final Logger LOGGER = LoggerFactory.getLogger(MarkupParserController.class);

	private StaticContentHolder staticContentHolder = StaticContentHolder.getInstance();

	static {
		datePattern = I18nResolver.dateFormatPattern;
	}

	public MarkupParserController() {
		registerProcessor("static", this::storeData);
		registerProcessor("instanceHash", s -> generateHash());
		// A leading colon is stripped before the lookup, so ":a.b" reads property "a.b".
		registerProcessor("property", (args) -> PropertyProvider.getProperty(args.replaceFirst("^:", "")));
		registerProcessor("UUID", s -> UUID.randomUUID().toString());
	}

	private String generateHash() {
		UUID uuid = UUIDGenerator.getInstance().randomUUID();
		long lo = uuid.getLeastSignificantBits();
		long hi = uuid.getMostSignificantBits();
		// The 16 bytes hold 128 bits, which fit in 22 Base64 characters (22 × 6 = 132 bits), so
		// cutting at 22 keeps all the random data.
		ByteBuffer byteBuffer = ByteBuffer.allocate(16);
		byteBuffer.putLong(lo);
		byteBuffer.putLong(hi);
		byteBuffer.array();
		String encodeBytes = Base64.encodeBytes(byteBuffer.array(), 16);
		return encodeBytes.substring(0, 22);
	}

	private String storeData(String data) {
		// The key is the second colon-separated part, so input without a colon throws here; e.g.
		// ":id:[UUID]" gives key "id".
		String key = data.split(":")[1];
		if (!staticContentHolder.containsKey(key)) {
			// Text inside the outermost brackets becomes a new token, so "[UUID]" yields "$<UUID>"
			// for parse; without brackets the regex does not match and data is parsed unchanged.
			String innerToken = data.replaceFirst(".*?\\[(.*)\\].*", "\\$<$1>");
			String val = parse(innerToken);
			LOGGER.debug(String.format("Add key:%s with value:%s", key, val));
			staticContentHolder.put(key, val);
		}
		return staticContentHolder.getValue(key);
	}

	public static class StaticContentHolder {
		private static StaticContentHolder instance = null;

		/**
		 * Each thread sees only its own map, though the holder is one shared instance.
		 */
		private ThreadLocal<HashMap<String, String>> storedData = ThreadLocal.withInitial(HashMap::new);

		private StaticContentHolder() {
		}

		public static synchronized StaticContentHolder getInstance() {
			if (instance == null) {
				instance = new StaticContentHolder();
			}
			return instance;
		}

		public boolean containsKey(String key) {
			return storedData.get().containsKey(key);
		}

		public String getValue(String key) {
			LOGGER.debug(String.format("Getting value with key:%s and value:%s", key, storedData.get().get(key)));
			// Throws when the key is absent or was stored with a null value.
			return Optional.ofNullable(storedData.get().get(key))
					.orElseThrow(() -> new RuntimeException(String.format("MarkupParser has't got key %s", key)));
		}

		public void put(String key, String value) {
			storedData.get().put(key, value);
		}

		public void clear() {
			LOGGER.debug("Clear MarkupParser stored values");
			storedData.get().clear();
		}

		public void clear(String key) {
			LOGGER.debug("Delete key:{} from stored values", key);
			storedData.get().remove(key);
		}

	}

}
