/*
 * STAND-IN for the bank's backend (not part of the app): the in-memory state of the bank
 * stand-in server. It holds the registered devices and the open sessions; nothing is persisted.
 */
package stubs.bank;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BankState {

    /** A provisioned device: NACTIVA identifies it, NLICENCIA (10) + SHARED (6) is its AES key. */
    public static class Device {
        public final String nactiva;
        public final String nlicencia;
        public final String shared;
        public Customer customer;

        public Device(String nactiva, String nlicencia, String shared) {
            this.nactiva = nactiva;
            this.nlicencia = nlicencia;
            this.shared = shared;
        }

        public String key() {
            return nlicencia + shared;
        }
    }

    /** A customer: the alias (card number or user) typed at provisioning, the PIN, the cards. */
    public static class Customer {
        public String id;
        public String name;
        public String alias;
        public String pin;
        public String msisdn;
        public String iban;
        public long accountCents;
        public final List<Card> cards = new ArrayList<>();
        public final List<Letter> letters = new ArrayList<>();
        /** The next login's reply asks for a new PIN (CAMBIO_PIN_OBLIGATORIO) until it changes. */
        public boolean mustChangePin;
        /** The customer's latest login and the one before it, shown as the last access (epoch seconds). */
        public long login = System.currentTimeMillis() / 1000 - 86400;
        public long lastAccess = login;
        /** What the bank asks of the customer in the mailbox: documents to sign or to hand in. */
        public final List<PendingRequest> requests = new ArrayList<>();
        /** GDPR consents, in order; postponed once the customer chose "another time". */
        public final List<Consent> consents = new ArrayList<>();
        public boolean consentsPostponed;
        /** The alerts contract (none until signed up): its alerts by type (BM_AL_...), on or off. */
        public String alertsContract;
        public final Map<String, Alert> alerts = new java.util.LinkedHashMap<>();
        /** Case files (expedientes) the mailbox lists, with their documents. */
        public final List<CaseFile> caseFiles = new ArrayList<>();
        /** Card payments a merchant asks the customer to authorise (secure payment, PSD2). */
        public final List<SecurePayment> securePayments = new ArrayList<>();
        /** The offline token's PIN (PIN_TOKEN), sent at login; the token generator hashes it. */
        public String tokenPin = "";
        /** Call-me-back requests (CallMeBack): PRODUCTO, ACCION and PARAMETROS as asked, oldest first. */
        public final List<java.util.Hashtable<String, Object>> callBacks = new ArrayList<>();
        /** The customer's answers to third-party apps (ConfirmarLoginApp2App), oldest first. */
        public final List<App2AppAnswer> app2appAnswers = new ArrayList<>();
        /**
         * The welcome carousel: whether the bank still wants the phone and the e-mail
         * confirmed (the seed customer's are), and the answers kept by step (TELEFONO, EMAIL, GDPR:
         * S, N or P) with the GDPR_TAG they came with.
         */
        public boolean phoneToConfirm;
        public boolean emailToConfirm;
        public final Map<String, String> carouselAnswers = new java.util.LinkedHashMap<>();
        /** An enterprise customer's contracts (EmpresaIdentificacion lists them; none for a particular one). */
        public final List<Contract> contracts = new ArrayList<>();
        /** The token of the app's old version an enterprise user moves with (ProvisionEmpresasMigracion); null once moved. */
        public String oldToken;
    }

    /** A contract of an enterprise customer, and its accesses EmpresaContratoLog logged, oldest first. */
    public static class Contract {
        public String id;
        public String clientNumber;
        public String contractId;
        public String name;
        public final List<java.util.Date> accesses = new ArrayList<>();
    }

    /** An alert of the contract; the card one sends from an amount in euros. */
    public static class Alert {
        public boolean on;
        public String amount;
    }

    /** A GDPR consent indicator: its id, group, texts and whether it is given. */
    public static class Consent {
        public String id;
        public String group;
        public String title;
        public String explanation;
        public boolean given;
    }

    /** A card and its movements; amounts in cents. */
    public static class Card {
        public String number;
        public String alias;
        public String type;
        public String expiry;
        public String cvv2;
        public String pin;
        public String iban;
        public boolean on = true;
        public boolean blocked;
        public boolean activated = true;
        public long limitCents;
        public long availableCents;
        public long atmDayCents;
        public long internetDayCents;
        public long purchasesDayCents;
        public String modality = "TOTAL";
        /** The value sent with the modality (a percentage, a number of months), or null. */
        public String modalityValue;
        public final List<Movement> movements = new ArrayList<>();

        public String masked() {
            return number.substring(0, 4) + " **** **** " + number.substring(number.length() - 4);
        }
    }

    /** A card movement; the time in epoch seconds. */
    public static class Movement {
        public int num;
        public long time;
        public String shop;
        public String concept;
        public long cents;
        public boolean debit;
    }

    /** A letter in the customer's mailbox; its date as the app's ISO form, its PDF's text. */
    public static class Letter {
        public String id;
        public String date;
        public boolean read;
        public String title;
        public String content;
        public String category;
        /** Whether it has a PDF; its metadata's TIPO and TEXTO (type null: none). */
        public boolean document;
        public String metadataType;
        public String metadataText;
    }

    /** A pending request: a document to sign (signature) or documentation to hand in (its TIPO). */
    public static class PendingRequest {
        public String id;
        public boolean signature;
        public String type;
        public String title;
        public String description;
        public String from;
        public String to;
        public String state = "PENDIENTE";
        /** Documentation to hand in: the documents asked, their version, the bank's size limits. */
        public final List<AskedDocument> documents = new ArrayList<>();
        public String subtype = "DESCONOCIDO";
        public int version = 1;
        public long maxFileBytes = 8_000_000;
        public long maxTotalBytes = 20_000_000;
        /** The files received (uploads), in order; the association keeps some (kept) and drops others. */
        public final List<UploadedFile> files = new ArrayList<>();
    }

    /** A document a documentation request asks for: its subtype, title, and the TIPO of each item (file) it takes. */
    public static class AskedDocument {
        public String type;
        public String subtype;
        public String title;
        public String subtitle;
        public List<String> items = new ArrayList<>();
        public boolean repeatable;
    }

    /** A file the app uploaded for a request: its id and name, content (decrypted), how it came, and whether it is kept. */
    public static class UploadedFile {
        public String id;
        public String name;
        public String type;
        public byte[] content;
        public boolean multipart;
        public boolean kept;
    }

    /** A case file: its number (NUC), type, text and documents' descriptions (the seed customer has none). */
    public static class CaseFile {
        public String nuc;
        public String type;
        public String text;
        public final List<String> documents = new ArrayList<>();

        /** The id of its i-th document (NUM and OBJ_ID): the case file's NUC and the document's number. */
        public String documentId(int i) {
            return nuc + "-" + (i + 1);
        }
    }

    /** A device's answer on a permission reinforcement screen (PermisosResultadoPantalla). */
    public static class PermissionChoice {
        public String terminalId;
        public String permission;
        public String action;
    }

    /** A provisioning under way: the alias and PIN checked, the SMS code sent. */
    public static class Provisioning {
        public Customer customer;
        public String nactiva;
        public String cgid;
        public String otp;
    }

    /** An open session: its id (the cookie) and its 16-character AES key. */
    public static class Session {
        public final String id;
        public final String key;
        public final Device device;
        public boolean logged;
        /** Timed out on the bank's side: its key still reads the request, which gets KO_SESION. */
        public volatile boolean expired;

        Session(String id, String key, Device device) {
            this.id = id;
            this.key = key;
            this.device = device;
        }
    }

    /** The seed device that tests and the start command use. */
    public static final String SEED_NACTIVA = "ACT0000000000001";
    public static final String SEED_NLICENCIA = "LIC0000001";
    public static final String SEED_SHARED = "SHR001";
    /** The seed customer's alias (what provisioning and PIN recovery ask for) and PIN. */
    public static final String SEED_ALIAS = "4000123412341234";
    public static final String SEED_PIN = "123456";

    private static final String ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
    private final SecureRandom random = new SecureRandom();

    /** Devices by SHA-1(NACTIVA) in upper-case hex, as the app's URL carries it. */
    private final Map<String, Device> devicesByHash = new ConcurrentHashMap<>();
    /** The current session of each device, by NACTIVA. */
    private final Map<String, Session> sessionsByDevice = new ConcurrentHashMap<>();
    /** Provisionings under way, by NACTIVA; PIN recoveries under way, by their ID_SESION. */
    public final Map<String, Provisioning> provisionings = new ConcurrentHashMap<>();
    public final Map<String, Provisioning> pinRecoveries = new ConcurrentHashMap<>();
    public final List<Customer> customers = new ArrayList<>();
    /** The last SMS "sent" (a device stand-in: the code a person would read on the phone). */
    public volatile String lastSms;
    /** Provisioning sends the device's key as one 16-character NLICENCIA, with no NEW_SHARED. */
    public volatile boolean keyInLicence;
    /** The push messages the app reported opened (their msg_index_id), in order. */
    public final List<String> pushesRead = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The permission reinforcement answers the devices reported, oldest first. */
    public final List<PermissionChoice> permissionChoices = new java.util.concurrent.CopyOnWriteArrayList<>();

    public BankState() {
        reset();
    }

    public synchronized void reset() {
        devicesByHash.clear();
        sessionsByDevice.clear();
        provisionings.clear();
        pinRecoveries.clear();
        customers.clear();
        lastSms = null;
        keyInLicence = false;
        pushesRead.clear();
        permissionChoices.clear();
        customers.add(seedCustomer());
        Device device = new Device(SEED_NACTIVA, SEED_NLICENCIA, SEED_SHARED);
        device.customer = customers.get(0);
        addDevice(device);
        seedEnterprise();
    }

    /** One customer with a debit card (with movements) and a credit card. */
    private static Customer seedCustomer() {
        Customer c = new Customer();
        c.id = "0000123";
        c.name = "Ana Souto";
        c.alias = SEED_ALIAS;
        c.pin = SEED_PIN;
        c.msisdn = "600000001";
        c.iban = "ES7600000000000000000001";
        c.accountCents = 250000;
        Card debit = new Card();
        debit.number = SEED_ALIAS;
        debit.alias = "Tarjeta débito";
        debit.type = "DEBITO";
        debit.expiry = "31-12-2030";
        debit.cvv2 = "123";
        debit.pin = "1234";
        debit.iban = "ES7600000000000000000002";
        debit.availableCents = 120000;
        debit.atmDayCents = 60000;
        debit.internetDayCents = 100000;
        debit.purchasesDayCents = 150000;
        long now = System.currentTimeMillis() / 1000;
        String[][] shops = {{"SUPERMERCADO CENTRAL", "COMPRA"}, {"GASOLINERA NORTE", "COMPRA"},
                {"LIBRERIA DEL PUERTO", "COMPRA"}, {"CAJERO 0042", "REINTEGRO"}, {"FARMACIA SOL", "COMPRA"}};
        for (int i = 0; i < shops.length; i++) {
            Movement m = new Movement();
            m.num = i + 1;
            m.time = now - 86400L * (3 + 9 * i);
            m.shop = shops[i][0];
            m.concept = shops[i][1];
            m.cents = 1250 + 1700L * i;
            m.debit = true;
            debit.movements.add(m);
        }
        Card credit = new Card();
        credit.number = "5200567856785678";
        credit.alias = "Tarjeta crédito";
        credit.type = "CREDITO";
        credit.expiry = "30-06-2029";
        credit.cvv2 = "456";
        credit.pin = "5678";
        credit.iban = "ES7600000000000000000003";
        credit.limitCents = 300000;
        credit.availableCents = 225000;
        credit.atmDayCents = 30000;
        credit.internetDayCents = 50000;
        credit.purchasesDayCents = 100000;
        c.cards.add(debit);
        c.cards.add(credit);
        String[][] letters = {{"Extracto de su tarjeta de débito", "Extractos"}, {"Extracto de su tarjeta de crédito", "Extractos"},
                {"Nuevas condiciones del contrato", "Contratos"}, {"Aviso de cargo de recibo", "Avisos"},
                {"Bienvenida a la banca móvil", "Avisos"}};
        java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        for (int i = 0; i < letters.length; i++) {
            Letter l = new Letter();
            l.id = "L" + (1001 + i);
            l.date = iso.format(new java.util.Date((now - 86400L * (2 + 11 * i)) * 1000));
            l.read = i >= 3;
            l.title = letters[i][0];
            l.content = letters[i][0] + ". Documento disponible en PDF.";
            l.category = letters[i][1];
            l.document = i < 3;
            c.letters.add(l);
        }
        // A prepaid card sent to the customer and not yet activated (ActivacionTarjeta).
        Card prepaid = new Card();
        prepaid.number = "4100901290129012";
        prepaid.alias = "Tarjeta prepago";
        prepaid.type = "PREPAGO";
        prepaid.expiry = "31-03-2031";
        prepaid.cvv2 = "789";
        prepaid.pin = "9012";
        prepaid.iban = "ES7600000000000000000004";
        prepaid.activated = false;
        prepaid.availableCents = 5000;
        prepaid.atmDayCents = 20000;
        c.cards.add(prepaid);
        c.letters.get(3).metadataType = "urn:bm:message";
        c.letters.get(3).metadataText = "El recibo de su tarjeta se cargará en su cuenta el día 5.";
        PendingRequest sign = new PendingRequest();
        sign.id = "FD0001";
        sign.signature = true;
        sign.type = "CONTRATO";
        sign.title = "Contrato de la tarjeta de crédito";
        sign.description = "Contrato de la tarjeta de crédito";
        PendingRequest dni = new PendingRequest();
        dni.id = "SD0001";
        dni.type = "DNI";
        dni.title = "Documento de identidad";
        for (PendingRequest r : new PendingRequest[]{sign, dni}) {
            r.from = iso.format(new java.util.Date((now - 86400L * 3) * 1000));
            r.to = iso.format(new java.util.Date((now + 86400L * 20) * 1000));
            c.requests.add(r);
        }
        // The documentation the ID request asks for: its two sides.
        dni.documents.add(asked("DNI", "DNI", "Documento de identidad", false, "ANVERSO", "REVERSO"));
        String[][] consents = {{"PUB_EMAIL", "COM", "Ofertas por correo electrónico", "S"},
                {"PUB_SMS", "COM", "Ofertas por SMS", "N"}, {"PERFILADO", "DAT", "Análisis de mis datos para ofertas", "N"}};
        for (String[] k : consents) {
            Consent consent = new Consent();
            consent.id = k[0];
            consent.group = k[1];
            consent.title = k[2];
            consent.explanation = k[2] + ": puede retirar su consentimiento en cualquier momento.";
            consent.given = "S".equals(k[3]);
            c.consents.add(consent);
        }
        c.alertsContract = "AL0000123";
        for (String type : new String[]{"BM_AL_INGRESOS_CUENTA", "BM_AL_DESCUBIERTOS_CUENTA", "BM_AL_OPERACIONES_VALORES",
                "BM_AL_OPERACIONES_TARJETA", "BM_AL_RECIBOS_DEVUELTOS"}) {
            Alert alert = new Alert();
            alert.on = type.endsWith("TARJETA");
            alert.amount = alert.on ? "50" : null;
            c.alerts.put(type, alert);
        }
        SecurePayment payment = new SecurePayment();
        payment.id = "PS0001";
        payment.challenge = "D" + (100000 + new SecureRandom().nextInt(900000));
        payment.merchant = "TIENDA EN LINEA SL";
        payment.amount = "49,90";
        payment.card = debit;
        c.securePayments.add(payment);
        c.tokenPin = "7391";
        return c;
    }

    /**
     * Asks the seed customer, besides the ID, for two payslips and a generic document with two to choose from,
     * if not asked yet. Not in the seed itself: two more mailbox rows would push the letters off
     * the first screen of the mailbox that its tests read.
     */
    public synchronized void askForMoreDocuments() {
        Customer c = customers.get(0);
        PendingRequest dni = c.requests.stream().filter(r -> "DNI".equals(r.type)).findFirst().get();
        PendingRequest payslips = new PendingRequest();
        payslips.id = "SD0002";
        payslips.type = "NOMINA";
        payslips.title = "Últimas nóminas";
        payslips.documents.add(asked("NOMINA", "ULTIMAS_NOMINAS", "Últimas nóminas", false, "ITEM1", "ITEM2"));
        PendingRequest generic = new PendingRequest();
        generic.id = "SD0003";
        generic.type = "GENERICO";
        generic.title = "Justificante de ingresos";
        generic.description = "Adjunta un documento que acredite tus ingresos";
        generic.documents.add(asked("GENERICO", "CERTIFICADO_EMPRESA", "Certificado de la empresa", true, "ITEM"));
        generic.documents.add(asked("GENERICO", "DECLARACION_RENTA", "Declaración de la renta", true, "ITEM"));
        for (PendingRequest r : new PendingRequest[]{payslips, generic}) {
            r.from = dni.from;
            r.to = dni.to;
            if (c.requests.stream().noneMatch(asked -> asked.id.equals(r.id))) {
                c.requests.add(r);
            }
        }
    }

    private static AskedDocument asked(String type, String subtype, String title, boolean repeatable, String... items) {
        AskedDocument d = new AskedDocument();
        d.type = type;
        d.subtype = subtype;
        d.title = title;
        d.subtitle = title + " en vigor";
        d.repeatable = repeatable;
        java.util.Collections.addAll(d.items, items);
        return d;
    }

    public Customer customerByAlias(String alias) {
        for (Customer c : customers) {
            if (c.alias.equals(alias) || c.id.equals(alias)) {
                return c;
            }
        }
        return null;
    }

    public Device deviceByNactiva(String nactiva) {
        return nactiva == null ? null : devicesByHash.get(hash(nactiva));
    }

    /** Unregisters the device; its open session stays, as the app keeps its key for the next provisioning. */
    public void removeDevice(Device device) {
        devicesByHash.remove(hash(device.nactiva));
    }

    public String randomDigits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public void addDevice(Device device) {
        devicesByHash.put(hash(device.nactiva), device);
    }

    public Device deviceByHash(String hash) {
        return hash == null ? null : devicesByHash.get(hash.toUpperCase());
    }

    public Session session(Device device) {
        return sessionsByDevice.get(device.nactiva);
    }

    public java.util.Collection<Session> sessions() {
        return sessionsByDevice.values();
    }

    /** A new session replaces the device's previous one. */
    public Session openSession(Device device) {
        Session session = new Session(randomText(24), randomText(16), device);
        sessionsByDevice.put(device.nactiva, session);
        return session;
    }

    public String randomText(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        return sb.toString();
    }

    /** SHA-1 of the UTF-8 bytes, 40 upper-case hex digits. */
    public static String hash(String nactiva) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest(nactiva.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A card payment waiting for the customer's answer: the bank sends its link data (token()) and
     * keeps the answer ConfirmarPagoSeguro brings (accepted or not; null while pending).
     */
    public static class SecurePayment {
        public String id;
        public String challenge;
        public String merchant;
        public String amount;
        public Card card;
        public Boolean accepted;

        /** The link's data: the payment as the app reads it (TokenPSD2VO's JSON keys). */
        public String token() {
            com.google.gson.JsonObject importe = new com.google.gson.JsonObject();
            importe.addProperty("importe", amount);
            importe.addProperty("moneda", "EUR");
            com.google.gson.JsonObject json = new com.google.gson.JsonObject();
            json.addProperty("desafio", challenge);
            json.addProperty("id_operacion", id);
            json.addProperty("fecha_operacion", new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date()));
            json.addProperty("fecha_expiracion", new java.text.SimpleDateFormat("dd-MM-yyyy").format(
                    new java.util.Date(System.currentTimeMillis() + 86400000L)));
            json.add("importe", importe);
            json.addProperty("tarjeta", card.masked());
            json.addProperty("comercio", merchant);
            json.addProperty("titulo", "Autorizar pago");
            return json.toString();
        }
    }

    /**
     * A third-party app that asks to act for the customer (app2app login): what the bank sends of it
     * after the app's login (info(), APP2APP_INFO) and the page of the app an allowance returns to.
     */
    public static class ThirdPartyApp {
        public String name;
        public String description;
        public String developer;
        public String returnUrl;
        /** Its scopes: IDENTIFICADOR to DESCRIPCION, in order. */
        public final Map<String, String> scopes = new java.util.LinkedHashMap<>();

        /** APP2APP_INFO: APP_NAME, APP_DESCRIPTION, APP_DEVELOPER and APP_SCOPES. */
        public java.util.Hashtable<String, Object> info() {
            java.util.Vector<Object> list = new java.util.Vector<>();
            scopes.forEach((id, text) -> list.add(new java.util.Hashtable<>(Map.of("IDENTIFICADOR", id, "DESCRIPCION", text))));
            return new java.util.Hashtable<>(Map.of("APP_NAME", name, "APP_DESCRIPTION", description,
                    "APP_DEVELOPER", developer, "APP_SCOPES", list));
        }
    }

    /** A customer's answer to a third-party app: allowed or not, the scopes, the code handed to the app. */
    public static class App2AppAnswer {
        public ThirdPartyApp app;
        public boolean allowed;
        public List<String> scopes;
        public String code;
    }

    /** The third-party apps the bank knows. */
    public final List<ThirdPartyApp> thirdPartyApps = List.of(seedApp());

    private static ThirdPartyApp seedApp() {
        ThirdPartyApp app = new ThirdPartyApp();
        app.name = "Cuentas Claras";
        app.description = "Tus gastos de todas tus tarjetas en un solo sitio";
        app.developer = "Cuentas Claras Software SL";
        app.returnUrl = "https://cuentasclaras.example/braroto/vuelta";
        app.scopes.put("TARJETAS", "Ver tus tarjetas y su saldo");
        app.scopes.put("MOVIMIENTOS", "Ver los movimientos de tus tarjetas");
        return app;
    }

    /** An office or ATM of the office map; kind oficina, cajero or mixta; opening N, or E (extended hours). */
    public static class Office {
        public String code;
        public String name;
        public String address;
        public String postcode;
        public String town;
        public String province;
        public String phone;
        public String kind;
        public String opening;
        public double lat;
        public double lon;
    }

    /** Opening hours by opening type and language (the app's "es" and "gl"). */
    public static final String[][] OFFICE_HOURS = {
            {"N", "es", "Lunes a viernes de 8:30 a 14:30"}, {"N", "gl", "Luns a venres de 8:30 a 14:30"},
            {"E", "es", "Lunes a viernes de 8:30 a 19:00, sábados de 9:00 a 13:00"},
            {"E", "gl", "Luns a venres de 8:30 a 19:00, sábados de 9:00 a 13:00"}};

    /** Each language's page of an office on the bank's website (the code follows it) and its campaign. */
    public static final String[][] OFFICE_PAGES = {
            {"es", "https://www.braroto.example/es/oficinas/", "?origen=app"},
            {"gl", "https://www.braroto.example/gl/oficinas/", "?origen=app"}};

    /** The bank's offices and ATMs. */
    public final List<Office> offices = List.of(
            office("0001", "Oficina Principal", "Rúa do Vilar 1", "15705", "Santiago de Compostela", "A Coruña", "981000001", "oficina", "E", 42.8790, -8.5450),
            office("0002", "Oficina Ensanche", "Rúa do Hórreo 60", "15702", "Santiago de Compostela", "A Coruña", "981000002", "mixta", "N", 42.8720, -8.5480),
            office("0107", "Cajero Praza de Galicia", "Praza de Galicia 3", "15004", "A Coruña", "A Coruña", "", "cajero", "N", 43.3620, -8.4110));

    private static Office office(String code, String name, String address, String postcode, String town,
            String province, String phone, String kind, String opening, double lat, double lon) {
        Office o = new Office();
        o.code = code;
        o.name = name;
        o.address = address;
        o.postcode = postcode;
        o.town = town;
        o.province = province;
        o.phone = phone;
        o.kind = kind;
        o.opening = opening;
        o.lat = lat;
        o.lon = lon;
        return o;
    }

    /** The enterprise customer: its user, PIN, the old version's token and device, one contract. */
    public static final String ENTERPRISE_USER = "EMPRESA01";
    public static final String ENTERPRISE_PIN = "2468";
    public static final String ENTERPRISE_NACTIVA = "ACT0000000000002";

    private void seedEnterprise() {
        Customer c = new Customer();
        c.id = "0000456";
        c.name = "Talleres Miño SL";
        c.alias = ENTERPRISE_USER;
        c.pin = ENTERPRISE_PIN;
        c.msisdn = "600000002";
        c.iban = "ES7600000000000000000005";
        c.oldToken = "TK" + randomDigits(10);
        Contract contract = new Contract();
        contract.id = "CC0001";
        contract.clientNumber = c.id;
        contract.contractId = "EMP0001";
        contract.name = "Banca empresas Talleres Miño";
        c.contracts.add(contract);
        customers.add(c);
        Device device = new Device(ENTERPRISE_NACTIVA, "LIC0000002", "SHR002");
        device.customer = c;
        addDevice(device);
    }
}
