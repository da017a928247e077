/*
 * Stand-in for the data the app's servers keep: members with their passwords, transaction passwords (tpass), tokens,
 * wallets and ledgers; recharges, bills, money-transfer remitters, beneficiaries and transfers; pending OTPs and
 * uploaded locations; and the reference data (operators, number series, plans, circles, states, cities, banks,
 * stations, bill boards, dashboard design, shortcut menu, offer, AEPS agents). Everything is (re)loaded from
 * seed.txt beside this file. StandIn's handlers change it under this object's lock; tests read it through the public
 * accessors at the end.
 */
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class State {

    public static final class Member {
        public String id, name, mobile, email, password, tpass, token, state = "", city = "", pincode = "";
        public BigDecimal wallet;
    }

    /** A ledger line: type is credit, debit or commission; total is the balance after it. */
    public static final class Entry {
        public String memberId, date, time, type, narration;
        public BigDecimal credit, debit, total;
    }

    public static final class Recharge {
        public String memberId, date, time, number, operatorCode, operator, serviceType, circleCode, transId, status;
        public BigDecimal amount;
    }

    /** A fetched bill; paid once bbpsbillpay.aspx settles it (then txnId, date and time are set). */
    public static final class Bill {
        public String memberId, board, type, kno, name, dueDate, requestId, txnId = "", date = "", time = "";
        public BigDecimal amount;
        public boolean paid;
    }

    public static final class Remitter {
        public String mobile, memberId, name, address, city, stateCode, pin;
        public final List<Beneficiary> beneficiaries = new ArrayList<>();
    }

    public static final class Beneficiary {
        public String name, account, ifsc, bank, mobile;
    }

    public static final class Transfer {
        public String memberId, date, time, remitterMobile, customerName, beneficiaryName, account, ifsc,
                clientTransId, bankTransId, status;
        public BigDecimal amount, surcharge, total;
    }

    /** A beneficiary waiting for its OTP (addbanificially.aspx → moneyotpcheck.aspx). */
    static final class Pending {
        String memberId, transId, otp;
        Remitter remitter;
        Beneficiary beneficiary;
    }

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    // Reference data (seed).
    final Map<String, String> config = new HashMap<>(), circles = new LinkedHashMap<>(), boards = new LinkedHashMap<>(),
            design = new LinkedHashMap<>(), offer = new LinkedHashMap<>(), banks = new LinkedHashMap<>();
    final Map<String, String[]> operators = new LinkedHashMap<>(), series = new HashMap<>(), aeps = new HashMap<>();
    final List<String[]> plans = new ArrayList<>(), states = new ArrayList<>(), cities = new ArrayList<>(),
            stations = new ArrayList<>(), shortcuts = new ArrayList<>();
    String[] firstNames = {"Ravi"}, lastNames = {"Kumar"};

    // Live data.
    final List<Member> members = new ArrayList<>();
    final List<Entry> ledger = new ArrayList<>();
    final List<Recharge> recharges = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Transfer> transfers = new ArrayList<>();
    final Map<String, Remitter> remitters = new LinkedHashMap<>();
    final Map<String, String> otps = new HashMap<>(), lastRemitter = new HashMap<>();
    final Map<String, Pending> pending = new HashMap<>();
    final Map<String, List<String[]>> locations = new HashMap<>();
    final Random random = new Random();
    int seq;

    /** Clears everything and loads seed.txt (the class-path resource beside this class). */
    synchronized void load() {
        Map<String, List<String[]>> s = new HashMap<>();
        try (InputStream in = State.class.getResourceAsStream("seed.txt")) {
            if (in == null) throw new IllegalStateException("standin/seed.txt is not on the class path");
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            List<String[]> rows = null;
            for (String line; (line = r.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.startsWith("[")) s.put(line.substring(1, line.indexOf(']')), rows = new ArrayList<>());
                else if (rows != null) rows.add(line.split("\\|", -1));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map<?, ?> m : new Map<?, ?>[]{config, circles, boards, design, offer, banks, operators, series, aeps,
                remitters, otps, lastRemitter, pending, locations}) m.clear();
        for (List<?> l : new List<?>[]{plans, states, cities, stations, shortcuts, members, ledger, recharges, bills,
                transfers}) l.clear();
        seq = 1000;

        for (String[] r : rows(s, "config")) config.put(r[0], r[1]);
        for (String[] r : rows(s, "circles")) circles.put(r[0], r[1]);
        for (String[] r : rows(s, "operators")) operators.put(r[0], new String[]{r[1], r[2]});
        for (String[] r : rows(s, "series")) series.put(r[0], new String[]{r[1], r[2]});
        for (String[] r : rows(s, "boards")) for (String code : r[1].split(",")) boards.put(code.trim(), r[0]);
        for (String[] r : rows(s, "design")) design.put(r[0], r[1]);
        for (String[] r : rows(s, "offer")) offer.put(r[0], r[1]);
        for (String[] r : rows(s, "banks")) banks.put(r[0], r[1]);
        for (String[] r : rows(s, "aeps")) aeps.put(r[0], new String[]{r[1], r[2]});
        plans.addAll(rows(s, "plans"));
        states.addAll(rows(s, "states"));
        cities.addAll(rows(s, "cities"));
        stations.addAll(rows(s, "stations"));
        shortcuts.addAll(rows(s, "shortcuts"));
        for (String[] r : rows(s, "names")) {
            if (r[0].equals("first")) firstNames = r[1].split(",");
            else lastNames = r[1].split(",");
        }
        for (String[] r : rows(s, "members")) {
            Member m = new Member();
            m.id = r[0]; m.name = r[1]; m.mobile = r[2]; m.password = r[3]; m.tpass = r[4]; m.email = r[5];
            m.wallet = money(r[6]);
            m.token = "TK" + m.id;
            members.add(m);
        }
        for (String[] r : rows(s, "remitters")) {
            Remitter x = new Remitter();
            x.mobile = r[0]; x.memberId = r[1]; x.name = r[2]; x.address = r[3]; x.city = r[4]; x.stateCode = r[5];
            x.pin = r[6];
            remitters.put(x.mobile, x);
        }
        for (String[] r : rows(s, "beneficiaries")) {
            Beneficiary b = new Beneficiary();
            b.name = r[1]; b.account = r[2]; b.ifsc = r[3]; b.bank = r[4]; b.mobile = r[5];
            remitters.get(r[0]).beneficiaries.add(b);
        }

        // Past transactions, and the ledger lines they imply.
        List<Entry> past = new ArrayList<>();
        for (String[] r : rows(s, "ledger")) past.add(line(r[0], r[1], r[2], r[3], money(r[4]), r[5]));
        for (String[] r : rows(s, "recharges")) {
            Recharge x = new Recharge();
            x.memberId = r[0]; x.date = r[1]; x.time = r[2]; x.number = r[3]; x.operatorCode = r[4];
            x.operator = operators.get(r[4])[0]; x.serviceType = operators.get(r[4])[1]; x.circleCode = r[5];
            x.amount = money(r[6]); x.status = r[7]; x.transId = next("RC");
            recharges.add(x);
            if (!x.status.equals("Failed"))
                past.add(line(x.memberId, x.date, x.time, "debit", x.amount, "Recharge " + x.number + " " + x.operator));
        }
        for (String[] r : rows(s, "bills")) {
            Bill b = new Bill();
            b.memberId = r[0]; b.date = r[1]; b.time = r[2]; b.board = r[3]; b.type = boards.get(r[3]); b.kno = r[4];
            b.amount = money(r[5]); b.dueDate = r[6]; b.name = holderName(r[4]); b.requestId = next("BR");
            b.txnId = next("BP"); b.paid = true;
            bills.add(b);
            past.add(line(b.memberId, b.date, b.time, "debit", b.amount, b.type + " Bill " + b.kno));
        }
        for (String[] r : rows(s, "transfers")) {
            Remitter x = remitters.get(r[3]);
            Beneficiary b = beneficiary(x, r[4]);
            Transfer t = transfer(r[0], r[1], r[2], x, b, money(r[5]), r[6]);
            if (t.status.equals("Success"))
                past.add(line(t.memberId, t.date, t.time, "debit", t.total, "Money Transfer to " + b.name));
        }
        Collections.sort(past, (a, b) -> key(a).compareTo(key(b)));
        for (Member m : members) {
            BigDecimal sum = BigDecimal.ZERO;
            String first = null;
            for (Entry e : past)
                if (e.memberId.equals(m.id)) {
                    sum = sum.add(e.credit).subtract(e.debit);
                    if (first == null) first = e.date;
                }
            BigDecimal opening = m.wallet.subtract(sum);
            BigDecimal running = BigDecimal.ZERO;
            if (opening.signum() != 0) {
                Entry o = line(m.id, first != null ? first : "01/01/2025", "00:00:00",
                        opening.signum() > 0 ? "credit" : "debit", opening.abs(), "Opening Balance");
                running = opening;
                o.total = running;
                ledger.add(o);
            }
            for (Entry e : past)
                if (e.memberId.equals(m.id)) {
                    running = running.add(e.credit).subtract(e.debit);
                    e.total = running;
                    ledger.add(e);
                }
        }
    }

    private static List<String[]> rows(Map<String, List<String[]>> s, String section) {
        List<String[]> l = s.get(section);
        return l != null ? l : Collections.<String[]>emptyList();
    }

    private static String key(Entry e) {
        return e.date.substring(6) + e.date.substring(3, 5) + e.date.substring(0, 2) + e.time;
    }

    private Entry line(String memberId, String date, String time, String type, BigDecimal amount, String narration) {
        Entry e = new Entry();
        e.memberId = memberId; e.date = date; e.time = time; e.type = type; e.narration = narration;
        e.credit = type.equals("debit") ? money("0") : amount;
        e.debit = type.equals("debit") ? amount : money("0");
        return e;
    }

    // ---- helpers for the handlers (callers hold the lock) ----

    static BigDecimal money(String s) {
        return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
    }

    String next(String prefix) {
        return prefix + (++seq + 100000);
    }

    String otp() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    String now(DateTimeFormatter f) {
        return LocalDateTime.now().format(f);
    }

    /** Changes the wallet and writes the ledger line; type credit/commission adds, debit takes. */
    Entry post(Member m, String type, BigDecimal amount, String narration) {
        m.wallet = type.equals("debit") ? m.wallet.subtract(amount) : m.wallet.add(amount);
        Entry e = line(m.id, now(DATE), now(TIME), type, amount, narration);
        e.total = m.wallet;
        ledger.add(e);
        return e;
    }

    Member byId(String id) {
        for (Member m : members) if (m.id.equals(id)) return m;
        return null;
    }

    Member byMobile(String mobile) {
        for (Member m : members) if (m.mobile.equals(mobile)) return m;
        return null;
    }

    String[] operator(String code) {
        for (Map.Entry<String, String[]> e : operators.entrySet())
            if (e.getKey().equalsIgnoreCase(code)) return new String[]{e.getKey(), e.getValue()[0], e.getValue()[1]};
        return null;
    }

    static Beneficiary beneficiary(Remitter x, String account) {
        if (x != null) for (Beneficiary b : x.beneficiaries) if (b.account.equals(account)) return b;
        return null;
    }

    /** A name computed from a number (account or consumer number): the same number always gives the same name. */
    String holderName(String number) {
        for (Remitter x : remitters.values()) {
            Beneficiary b = beneficiary(x, number);
            if (b != null) return b.name;
        }
        long n = tail(number);
        return firstNames[(int) ((n / 7) % firstNames.length)] + " " + lastNames[(int) (n % lastNames.length)];
    }

    /** The number's last 9 digits as a long (0 if none). */
    static long tail(String number) {
        String d = number.replaceAll("[^0-9]", "");
        if (d.length() > 9) d = d.substring(d.length() - 9);
        return d.isEmpty() ? 0 : Long.parseLong(d);
    }

    Transfer transfer(String memberId, String date, String time, Remitter x, Beneficiary b, BigDecimal amount,
                      String status) {
        BigDecimal surcharge = amount.multiply(money(config.get("transfer_surcharge_percent")))
                .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).max(money(config.get("transfer_surcharge_min")));
        Transfer t = new Transfer();
        t.memberId = memberId; t.date = date; t.time = time; t.remitterMobile = x.mobile; t.customerName = x.name;
        t.beneficiaryName = b.name; t.account = b.account; t.ifsc = b.ifsc; t.amount = amount; t.surcharge = surcharge;
        t.total = amount.add(surcharge); t.status = status; t.clientTransId = next("MT");
        t.bankTransId = status.equals("Success") ? "IMPS" + t.clientTransId.substring(2) : "";
        transfers.add(t);
        return t;
    }

    // ---- accessors for tests ----

    public synchronized Member member(String mobile) {
        return byMobile(mobile);
    }

    /** The pending forgot-password OTP of a mobile number (null if none), as the SMS would carry it. */
    public synchronized String otp(String mobile) {
        return otps.get(mobile);
    }

    /** The OTP sent for a beneficiary being added (the Trans_id addbanificially.aspx returned), or null. */
    public synchronized String moneyOtp(String transId) {
        Pending p = pending.get(transId);
        return p == null ? null : p.otp;
    }

    /** The locations a member uploaded, oldest first, each {latitude, longitude} as sent. */
    public synchronized List<String[]> locations(String memberId) {
        List<String[]> l = locations.get(memberId);
        return l == null ? new ArrayList<String[]>() : new ArrayList<>(l);
    }

    public synchronized List<Entry> ledger(String memberId) {
        List<Entry> l = new ArrayList<>();
        for (Entry e : ledger) if (e.memberId.equals(memberId)) l.add(e);
        return l;
    }

    public synchronized List<Recharge> recharges() {
        return new ArrayList<>(recharges);
    }

    public synchronized List<Bill> bills() {
        return new ArrayList<>(bills);
    }

    public synchronized List<Transfer> transfers() {
        return new ArrayList<>(transfers);
    }

    public synchronized Remitter remitter(String mobile) {
        return remitters.get(mobile);
    }
}
