package mapi;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** Formats of dates and amounts the answers show (China time, yuan). */
public final class Fmt {

	private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZONE);
	private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZONE);

	private Fmt() {
	}

	/** Epoch seconds as 2025-03-01. */
	public static String date(long seconds) {
		return DATE.format(Instant.ofEpochSecond(seconds));
	}

	/** Epoch seconds as 2025-03-01 14:05:00. */
	public static String dateTime(long seconds) {
		return DATE_TIME.format(Instant.ofEpochSecond(seconds));
	}

	/** A plain amount: 5000, 12.5, 0.35 (no grouping, no trailing zeros). */
	public static String num(double v) {
		return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(v);
	}

	/** A shown amount: ¥5,000.00. */
	public static String money(double v) {
		return "¥" + new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(v);
	}
}
