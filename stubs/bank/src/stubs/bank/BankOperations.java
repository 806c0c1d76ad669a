/*
 * STAND-IN for the bank's backend (not part of the app): the operations the bank stand-in answers,
 * each from the in-memory BankState (a card switched off by one call shows off in the next
 * overview). Names and fields are the app's own (ModelAction subclasses and the DTOs).
 * Provisioning (ProvisionInit, ProvisionCheck, ProvisionSecondFactorCall) and PIN recovery
 * (ReseteoPinPaso1/2) need no session; the rest need a session, and all but the login
 * (Identificacion) a logged one. An SMS the bank would send is kept in BankState.lastSms and
 * printed.
 */
package stubs.bank;

import java.util.Hashtable;
import java.util.Vector;

import stubs.bank.BankServer.Call;
import stubs.bank.BankState.Card;
import stubs.bank.BankState.Customer;
import stubs.bank.BankState.Movement;
import stubs.bank.BankState.Provisioning;

/**
 * Registers every handler in the constructor: named operations through bank.handle, letter
 * documents and the offices database as GET files, and uploads as a raw POST. Most handlers pass
 * through logged, which answers KO_SESION unless the call has a logged session with a customer.
 * Many then go through withCard, withLetter, withSignature or withDocumentation, which pick the
 * customer's card, letter or request by one parameter and answer KO_ERROR_NEGOCIO when nothing
 * matches. Handlers change the shared BankState objects in place, so a later call sees the change.
 * Most replies start from BankServer.ok or BankServer.error, and money() writes each amount twice,
 * as text with two decimals and as a _CENTIMOS count.
 */
class BankOperations {

    private final BankState state;
    private final BankServer bank;

    BankOperations(BankServer bank) {
        this.state = bank.state();
        this.bank = bank;
        bank.handle("ProvisionInit", this::provisionInit);
        bank.handle("ProvisionCheck", this::provisionCheck);
        bank.handle("ProvisionSecondFactorCall", this::provisionSecondFactor);
        bank.handle("ReseteoPinPaso1", this::pinRecoveryStep1);
        bank.handle("ReseteoPinPaso2", this::pinRecoveryStep2);
        bank.handle("Identificacion", this::login);
        bank.handle("PosicionGlobal", call -> logged(call, c -> overview(c)));
        bank.handle("MovimientosTarjeta", call -> withCard(call, "TARJETA", card -> movements(card, call)));
        bank.handle("TarjetaEncender", call -> withCard(call, "TARJETA", card -> turn(card, true)));
        bank.handle("TarjetaApagar", call -> withCard(call, "TARJETA", card -> turn(card, false)));
        bank.handle("BloqueoTarjetas", call -> withCard(call, "TARJETA", card -> lock(card, call)));
        bank.handle("LimiteEnCajeros", call -> withCard(call, "TARJETA", card -> limits(card, call)));
        bank.handle("PeticionPinTarjeta", call -> withCard(call, "TARJETA", card -> cvvChecked(card, call,
                () -> pantalla("Solicitud de PIN", "PIN", card.pin))));
        bank.handle("ActivacionTarjeta", call -> withCard(call, "TARJETA", card -> cvvChecked(card, call, () -> {
            card.activated = true;
            return pantalla("Activación de tarjeta", "PIN", card.pin);
        })));
        bank.handle("ModalidadPago", call -> withCard(call, "TARJETA", card -> modality(card, call)));
        bank.handle("CambiarPIN", call -> logged(call, c -> changePin(c, call)));
        bank.handle("DesvincularTerminal", this::unlink);
        bank.handle("ConsultaComisionTraspasosT", call -> withCard(call, "PAN", card -> transfer(card, call, false)));
        bank.handle("BuzonConsulta", call -> logged(call, c -> mailbox(c, call)));
        bank.handle("BuzonConsultaTotalSinLeer", call -> logged(call, c -> unread(c, BankServer.ok())));
        bank.handle("BuzonMarcarLeido", call -> withLetter(call, "API_ID", (c, l) -> markRead(c, l, true)));
        bank.handle("BuzonMarcarNoLeido", call -> withLetter(call, "API_ID", (c, l) -> markRead(c, l, false)));
        bank.handle("BuzonMarcarTodosLeidos", call -> logged(call, c -> {
            c.letters.forEach(l -> l.read = true);
            return unread(c, BankServer.ok());
        }));
        bank.handle("RecuperarPdf", this::recoverPdf);
        // The mailbox (ECorrespondenciaActivity): its metadata, the pending requests, each letter's document by URL.
        bank.handle("BuzonConsultaMetadatos", call -> withLetter(call, "COMUNICACION_ID", (c, l) -> metadata(l)));
        bank.handle("FirmaDiferidaConsultaSolicitudes", call -> logged(call, c -> pendingRequests(c)));
        bank.serveFile(DOCUMENTS_PATH, this::letterDocument);
        bank.handle("TraspasosT", call -> withCard(call, "PAN", card -> transfer(card, call, true)));
        // Settings and permissions: the device's answer on a permission reinforcement screen.
        bank.handle("PermisosResultadoPantalla", this::permissionChoice);
        // GDPR consents
        bank.handle("GDPRConsultaPublicidad", call -> logged(call, this::consents));
        bank.handle("GDPRActualizarPublicidad", call -> logged(call, c -> updateConsents(c, call, false)));
        bank.handle("GDPRPosponerPublicidad", call -> logged(call, c -> updateConsents(c, call, true)));
        // Notification settings
        bank.handle("AlertasConsultaEstado", call -> logged(call, this::alerts));
        bank.handle("AlertasGestionContrato", call -> logged(call, c -> manageAlerts(c, call)));
        // Sign a pending signature: the request's detail, and signing it.
        bank.handle("FirmaDiferidaConsultaSolicitudFirma", call -> withSignature(call, this::signatureDetail));
        bank.handle("FirmaDiferidaFirmarSolicitud", call -> withSignature(call, (c, r) -> sign(r)));
        // Documents of a case file
        bank.handle("ConsultaDocumentosExpediente", call -> logged(call, c -> caseDocuments(c, text(call, "NUC_EXP"))));
        // Secure payment: the lite login of a payment link, the customer's answer.
        bank.handle("IdentificacionLite", this::login);
        bank.handle("ConfirmarPagoSeguro", this::confirmSecurePayment);
        // Call me back: the customer asks the bank to phone about a product.
        bank.handle("CallMeBack", call -> logged(call, c -> callMeBack(c, call)));
        // App2App login confirmation: the customer's answer to a third-party app.
        bank.handle("ConfirmarLoginApp2App", call -> logged(call, c -> confirmApp2App(c, call)));
        // The office map: the offices file the map downloads.
        bank.serveFile(OFFICES_PATH, this::officesFile);
        // The welcome carousel: the steps to show, and each step's answer.
        bank.handle("CarrouselBienvenida", call -> logged(call, this::carousel));
        bank.handle("CarrouselBienvenidaResultado", call -> logged(call, c -> carouselAnswer(c, call)));
        // Enterprise login: the old version's user moves to this app, the login
        // with its contracts, a contract's access logged.
        bank.handle("ProvisionEmpresasMigracion", this::enterpriseMigration);
        bank.handle("EmpresaIdentificacion", this::enterpriseLogin);
        bank.handle("EmpresaContratoLog", call -> logged(call, c -> contractAccess(c, call)));
        // Documentation uploads: a request's documents, the files (one encrypted POST each, or one
        // multipart POST), and their association, which leaves the request pending validation.
        bank.handle("FirmaDiferidaConsultaSolicitudDocumentacion", call -> withDocumentation(call, this::documentationDetail));
        bank.handle("FirmaDiferidaAsociarDocumentacion", call -> withDocumentation(call, (c, r) -> associate(r, call)));
        bank.servePost(UPLOAD_PATH, this::upload);
    }

    // ---- provisioning and PIN recovery ------------------------------------------------------

    private Hashtable<String, Object> provisionInit(Call call) {
        Customer customer = state.customerByAlias(text(call, "ALIAS"));
        if (customer == null || !customer.pin.equals(text(call, "PIN"))) {
            return BankServer.error("KO_ERROR_NEGOCIO", "Registro", "Los datos de acceso no son correctos");
        }
        Provisioning p = new Provisioning();
        p.customer = customer;
        p.nactiva = "ACT" + state.randomDigits(13);
        p.cgid = state.randomDigits(8);
        p.otp = sms(customer);
        state.provisionings.put(p.nactiva, p);
        Hashtable<String, Object> reply = secondFactor(p);
        reply.put("NACTIVA", p.nactiva);
        return reply;
    }

    private Hashtable<String, Object> provisionCheck(Call call) {
        Provisioning p = provisioning(text(call, "ALIAS"));
        if (p == null || !p.customer.pin.equals(text(call, "PIN"))) {
            return BankServer.error("KO_ERROR_NEGOCIO", "Registro", "No hay un registro en curso para estos datos");
        }
        if (!p.otp.equals(text(call, "SMSOTP_VALOR"))) {
            return BankServer.error("KO_ERROR_NEGOCIO", "Registro", "El código SMS no es correcto");
        }
        state.provisionings.remove(p.nactiva);
        BankState.Device device = new BankState.Device(p.nactiva, state.randomText(10), state.randomText(6));
        device.customer = p.customer;
        state.addDevice(device);
        Hashtable<String, Object> reply = secondFactor(p);
        if (state.keyInLicence) {
            reply.put("NLICENCIA", device.key());
            return reply;
        }
        reply.put("NLICENCIA", device.nlicencia);
        reply.put("NEW_SHARED", device.shared);
        return reply;
    }

    /** A new SMS code; the app names the provisioning by its alias (or its NACTIVA). */
    private Hashtable<String, Object> provisionSecondFactor(Call call) {
        Provisioning p = provisioning(text(call, "NACTIVA"));
        if (p == null) {
            return BankServer.error("KO_ERROR_NEGOCIO", "Registro", "No hay un registro en curso");
        }
        p.otp = sms(p.customer);
        return secondFactor(p);
    }

    private Provisioning provisioning(String aliasOrNactiva) {
        Provisioning found = state.provisionings.get(String.valueOf(aliasOrNactiva));
        for (Provisioning p : state.provisionings.values()) {
            if (p.customer.alias.equals(aliasOrNactiva)) {
                found = p;
            }
        }
        return found;
    }

    private static Hashtable<String, Object> secondFactor(Provisioning p) {
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("CAMBIO_PIN_OBLIGATORIO", "N");
        reply.put("MSISDN", "*****" + p.customer.msisdn.substring(p.customer.msisdn.length() - 4));
        reply.put("CGID", p.cgid);
        return reply;
    }

    private String sms(Customer customer) {
        String code = state.randomDigits(6);
        state.lastSms = code;
        System.out.println("[bank stand-in] SMS to " + customer.msisdn + ": code " + code);
        return code;
    }

    /** Step 1: the alias (NACTIVA as the app sends it) names the customer; an SMS code is sent. */
    private Hashtable<String, Object> pinRecoveryStep1(Call call) {
        String alias = text(call, "NACTIVA");
        Customer customer = call.device != null && call.device.nactiva.equals(alias)
                ? call.device.customer : state.customerByAlias(alias);
        if (customer == null) {
            return BankServer.error("KO_ERROR_NEGOCIO", "Recuperar PIN", "No encontramos a ningún cliente con esos datos");
        }
        Provisioning p = new Provisioning();
        p.customer = customer;
        p.nactiva = state.randomText(20);
        p.otp = sms(customer);
        state.pinRecoveries.put(p.nactiva, p);
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("RESULT_TITLE", "Recuperar PIN");
        reply.put("RESULT_TEXT", "Te enviamos un código por SMS");
        reply.put("ID_SESION", p.nactiva);
        reply.put("NACTIVA", alias);
        return reply;
    }

    /** Step 2: the card's last digits, expiry (MMYY), CVV and the SMS code; a new PIN by SMS. */
    private Hashtable<String, Object> pinRecoveryStep2(Call call) {
        Provisioning p = state.pinRecoveries.get(String.valueOf(text(call, "ID_SESION")));
        if (p == null || !p.otp.equals(text(call, "SECOND_FACTOR"))) {
            return BankServer.error("KO_ERROR_NEGOCIO", "Recuperar PIN", "El código SMS no es correcto");
        }
        String digits = String.valueOf(text(call, "NUMEROTARJETA"));
        for (Card card : p.customer.cards) {
            String expiry = card.expiry.substring(3, 5) + card.expiry.substring(8, 10);
            if (card.number.endsWith(digits) && digits.length() >= 4 && card.cvv2.equals(text(call, "CVV"))
                    && expiry.equals(text(call, "CADUCIDAD"))) {
                state.pinRecoveries.remove(p.nactiva);
                p.customer.pin = state.randomDigits(6);
                state.lastSms = p.customer.pin;
                System.out.println("[bank stand-in] SMS to " + p.customer.msisdn + ": new PIN " + p.customer.pin);
                Hashtable<String, Object> reply = BankServer.ok();
                reply.put("RESULT_TITLE", "PIN recuperado");
                reply.put("RESULT_TEXT", "Te enviamos el nuevo PIN por SMS");
                return reply;
            }
        }
        return BankServer.error("KO_ERROR_NEGOCIO", "Recuperar PIN", "Los datos de la tarjeta no son correctos");
    }

    // ---- session ----------------------------------------------------------------------------

    private Hashtable<String, Object> login(Call call) {
        if (call.session == null) {
            return BankServer.error("KO_SESION", "Sesión", "Sesión caducada");
        }
        Customer customer = call.device.customer;
        if (customer == null || !customer.pin.equals(text(call, "PIN"))) {
            Hashtable<String, Object> reply = BankServer.error("KO_PIN", "Acceso", "El PIN no es correcto");
            reply.put("USER_CREDENTIALS_INVALID", Boolean.TRUE);
            reply.put("USER_CREDENTIALS_INVALID_SHOW_HELP", Boolean.TRUE);
            return reply;
        }
        call.session.logged = true;
        customer.lastAccess = customer.login;
        customer.login = System.currentTimeMillis() / 1000;
        Hashtable<String, Object> reply = overview(customer);
        reply.put("ID_CLIENTE", customer.id);
        reply.put("NOMBRE_USUARIO", customer.name);
        Hashtable<String, Object> account = new Hashtable<>();
        account.put("IBAN", customer.iban);
        account.put("SALDO_CENTIMOS", String.valueOf(customer.accountCents));
        reply.put("CUENTAS", vector(account));
        reply.put("READ_ONLY_MODE", Boolean.FALSE);
        reply.put("TIENE_GESTOR", "N");
        return reply;
    }

    private Hashtable<String, Object> unlink(Call call) {
        if (call.session == null || !call.session.logged || !call.device.customer.pin.equals(text(call, "PIN"))) {
            return BankServer.error("KO_SESION", "Sesión", "Sesión caducada");
        }
        state.removeDevice(call.device);
        // The app reads KO_RMS as "this terminal is no longer registered".
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("RESULTADO", "KO_RMS");
        return reply;
    }

    private Hashtable<String, Object> changePin(Customer customer, Call call) {
        String pin = text(call, "NEW_PIN");
        if (!customer.pin.equals(text(call, "PIN")) || pin == null || !pin.matches("\\d{6}")) {
            return BankServer.error("KO_ERROR_NEGOCIO", "Cambio de PIN", "El PIN no es correcto");
        }
        customer.pin = pin;
        customer.mustChangePin = false;
        return BankServer.ok();
    }

    // ---- cards ------------------------------------------------------------------------------

    private Hashtable<String, Object> overview(Customer customer) {
        Hashtable<String, Object> reply = BankServer.ok();
        Vector<Object> cards = new Vector<>();
        for (Card card : customer.cards) {
            cards.add(card(card));
        }
        reply.put("TARJETAS", cards);
        reply.put("NOMBRE_CLIENTE", customer.name);
        reply.put("FECHA_ULTIMO_ACCESO", String.valueOf(customer.lastAccess));
        reply.put("CAMBIO_PIN_OBLIGATORIO", customer.mustChangePin);
        reply.put("PIN_TOKEN", customer.tokenPin);
        Hashtable<String, Object> languages = new Hashtable<>();
        languages.put("es", "Español");
        languages.put("gl", "Galego");
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("IDIOMAS", languages);
        params.put("COMISION_TRASPASOSC", "0,00");
        params.put("OPERACIONES_OCULTAS", new Vector<>());
        params.put("PORCENTAJES_MODALIDAD_PAGO_TARJETAS", vector("10", "20", "50"));
        params.put("MESES_MAX_PAGO_TARJETAS ", "12");
        params.put("MOTIVOS_BLOQ_TARJETAS", vector("Robo", "Pérdida"));
        reply.put("PARAMETROS", params);
        return reply;
    }

    /** The card as CardModel.fromHashtable reads it. */
    private static Hashtable<String, Object> card(Card card) {
        Hashtable<String, Object> ht = new Hashtable<>();
        ht.put("NUMEROTARJETA", card.number);
        ht.put("NUMEROTARJETA_OFUSCADO", card.masked());
        ht.put("ALIAS", card.alias);
        ht.put("TIPO", card.type);
        if (card.expiry != null) ht.put("CADUCIDAD", card.expiry);
        ht.put("INDICADOR_CONTACTLESS", "S");
        // A locked card can't be switched (N): the app shows it locked, not off; "2": to activate.
        ht.put("OPERACION_ON_OFF", card.blocked ? "N" : card.on ? "E" : "A");
        ht.put("RESTRICCION_OPERATORIA", card.blocked ? "0" : card.activated ? "1" : "2");
        ht.put("BLOQUEADA", card.blocked);
        ht.put("MONEDA", "€");
        ht.put("MONEDA_HOST", "EUR");
        ht.put("ICONO", card.type);
        ht.put("DESTINOFONDOS", Boolean.TRUE);
        ht.put("NOTIF_HASH_ID", BankState.hash(card.number));
        ht.put("IBAN_TARJETA", card.iban);
        ht.put("IBAN_CUENTA", card.iban);
        ht.put("OCULTAS", new Vector<>());
        money(ht, "LIMITE_DIA_CAJERO", card.atmDayCents);
        money(ht, "LIMITE_DIA_INTERNET", card.internetDayCents);
        money(ht, "LIMITE_DIA_COMPRAS", card.purchasesDayCents);
        money(ht, "LIMITE_MAX_CAJERO_DIA", 100000);
        money(ht, "LIMITE_MAX_INTERNET_DIA", 300000);
        money(ht, "LIMITE_MAX_COMPRAS_DIA", 300000);
        money(ht, "IMPORTEDISPONIBLE", card.availableCents);
        // the overview row's ATM limit and, for a card without credit, what it spent this month
        money(ht, "LIMITECAJERO", card.atmDayCents);
        if (card.limitCents == 0) {
            money(ht, "IMPORTEDISPUESTO", spentThisMonth(card));
        }
        if (card.limitCents > 0) {
            money(ht, "LIMITECREDITO", card.limitCents);
            money(ht, "IMPORTEDISPUESTO", card.limitCents - card.availableCents);
            Hashtable<String, Object> modalities = new Hashtable<>();
            // the app adds the percentage to the card's modality when its key is 3
            MODALITIES.forEach((key, unitAndText) -> modalities.put(key, modality(unitAndText[0], unitAndText[1])));
            ht.put("MODALIDADES", modalities);
            ht.put("MODALIDADPAGO", card.modality);
            if ("3".equals(card.modality) && card.modalityValue != null) {
                ht.put("PORCENTAJE_AMORTIZACION_PORDIEZMIL", card.modalityValue + "00");
            }
        }
        return ht;
    }

    /** A credit card's payment modalities: key, then unit and words. */
    private static final java.util.Map<String, String[]> MODALITIES = java.util.Map.of(
            "TOTAL", new String[] {"NO", "Pago total a fin de mes"},
            "3", new String[] {"%", "Un porcentaje de lo dispuesto"},
            "MESES", new String[] {"Meses", "En cuotas mensuales"});

    /** The card's charges since the first of the month. */
    private static long spentThisMonth(Card card) {
        long since = java.time.LocalDate.now().withDayOfMonth(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        return card.movements.stream().filter(m -> m.debit && m.time >= since).mapToLong(m -> m.cents).sum();
    }

    private static Hashtable<String, Object> modality(String unit, String text) {
        Hashtable<String, Object> ht = new Hashtable<>();
        ht.put("UNIDAD", unit);
        ht.put("DESCRIPCION", text);
        ht.put("FRASE", text);
        // whether the modality takes a value (a percentage or a number of months)
        ht.put("VALOR", "NO".equals(unit) ? "NO" : "S");
        return ht;
    }

    private static void money(Hashtable<String, Object> ht, String key, long cents) {
        ht.put(key, String.format(java.util.Locale.ROOT, "%d,%02d", cents / 100, cents % 100));
        ht.put(key + "_CENTIMOS", String.valueOf(cents));
    }

    /** Movements between FECHA_INICIO and FECHA_FIN (epoch seconds), newest first. */
    private Hashtable<String, Object> movements(Card card, Call call) {
        Hashtable<String, Object> reply = BankServer.ok();
        Vector<Object> list = new Vector<>();
        long from = parse(call.params.get("FECHA_INICIO"), Long.MIN_VALUE);
        long to = parse(call.params.get("FECHA_FIN"), Long.MAX_VALUE);
        java.util.List<Movement> newestFirst = new java.util.ArrayList<>(card.movements);
        newestFirst.sort((a, b) -> Long.compare(b.time, a.time));
        for (Movement m : newestFirst) {
            if (m.time >= from && m.time <= to) {
                Hashtable<String, Object> ht = new Hashtable<>();
                ht.put("NUM", String.valueOf(m.num));
                ht.put("OP_TIME_STAMP", String.valueOf(m.time));
                ht.put("FECHA", new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date(m.time * 1000)));
                ht.put("COMERCIO", m.shop);
                ht.put("POBLACION", "");
                ht.put("CONCEPTO", m.concept);
                ht.put("MONEDA", "€");
                ht.put("MONEDA_HOST", "EUR");
                ht.put("IMPORTE_CENTIMOS", String.valueOf(m.debit ? -m.cents : m.cents));
                ht.put("DEBITO", m.debit ? "S" : "N");
                ht.put("ESTADO_MOV", "1");
                list.add(ht);
            }
        }
        reply.put("MOVIMIENTOS", list);
        return reply;
    }

    private Hashtable<String, Object> turn(Card card, boolean on) {
        card.on = on;
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("NUEVA_TARJETA", card(card));
        return reply;
    }

    private Hashtable<String, Object> lock(Card card, Call call) {
        if (card.blocked) {
            return BankServer.error("KO_ERROR_NEGOCIO", "Bloqueo de tarjeta", "La tarjeta ya está bloqueada");
        }
        card.blocked = true;
        card.on = false;
        Hashtable<String, Object> reply = card(card);
        reply.putAll(pantalla("Bloqueo de tarjeta", "Motivo", String.valueOf(text(call, "MOTIVO"))));
        reply.put("RESULTADO", "OK");
        return reply;
    }

    private Hashtable<String, Object> limits(Card card, Call call) {
        long atm = parse(call.params.get("LIMITE_DIA_CAJERO_CENTIMOS"), card.atmDayCents);
        long internet = parse(call.params.get("LIMITE_DIA_INTERNET_CENTIMOS"), card.internetDayCents);
        long purchases = parse(call.params.get("LIMITE_DIA_COMPRAS_CENTIMOS"), card.purchasesDayCents);
        if (atm < 0 || atm > 100000 || internet < 0 || internet > 300000 || purchases < 0 || purchases > 300000) {
            return BankServer.error("KO_ERROR_NEGOCIO", "Límites", "El límite supera el máximo permitido");
        }
        card.atmDayCents = atm;
        card.internetDayCents = internet;
        card.purchasesDayCents = purchases;
        Hashtable<String, Object> reply = card(card);
        reply.putAll(pantalla("Límites de la tarjeta", "Cajero", String.valueOf(atm / 100)));
        reply.put("RESULTADO", "OK");
        return reply;
    }

    private Hashtable<String, Object> modality(Card card, Call call) {
        if (card.limitCents == 0) {
            return BankServer.error("KO_ERROR_NEGOCIO", "Forma de pago", "Esta tarjeta no tiene forma de pago");
        }
        card.modality = String.valueOf(text(call, "MODALIDAD"));
        String value = text(call, "VALOR");
        card.modalityValue = value == null || value.isEmpty() ? null : value;
        Hashtable<String, Object> pantalla = new Hashtable<>();
        pantalla.put("00_TIPO", "OK");
        String[] unitAndText = MODALITIES.getOrDefault(card.modality, new String[] {"", card.modality});
        pantalla.put("01_LIN_PAN_Info Extendida", "Forma de pago cambiada a: " + unitAndText[1]
                + (card.modalityValue == null ? "" : " (" + card.modalityValue
                        + ("%".equals(unitAndText[0]) ? "%" : " " + unitAndText[0].toLowerCase(java.util.Locale.ROOT)) + ")"));
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("PANTALLA", pantalla);
        return reply;
    }

    /** Fee quote (commit=false) or the transfer itself from the card to its account. */
    private Hashtable<String, Object> transfer(Card card, Call call, boolean commit) {
        long cents = parse(call.params.get("IMPORTE_CENTIMOS"), -1);
        if (cents <= 0 || cents > card.availableCents) {
            return BankServer.error("KO_ERROR_NEGOCIO", "Traspaso", "Saldo insuficiente");
        }
        if (commit) {
            Customer customer = call.device.customer;
            card.availableCents -= cents;
            customer.accountCents += cents;
            Movement m = new Movement();
            m.num = card.movements.size() + 1;
            m.time = System.currentTimeMillis() / 1000;
            m.shop = "TRASPASO A CUENTA";
            Object concept = call.params.get("CONCEPTO");
            m.concept = concept == null || concept.toString().isEmpty() ? "TRASPASO" : concept.toString();
            m.cents = cents;
            m.debit = true;
            card.movements.add(m);
        }
        // a transfer from a card to its own account carries no fee
        long feeCents = 0;
        Hashtable<String, Object> reply = BankServer.ok();
        // the fee quote's amount is the fee, which the app shows before the transfer
        money(reply, "IMPORTE", commit ? cents : feeCents);
        reply.put("MONEDA", "€");
        reply.put("MONEDA_HOST", "EUR");
        reply.put("COSTE_TRANSFERENCIA_INMEDIATA", "0,00");
        reply.put("SOPORTA_TRANSFERENCIA_INMEDIATA", "N");
        Hashtable<String, Object> fee = new Hashtable<>();
        fee.put("CONCEPTO", "Comisión");
        money(fee, "IMPORTE", feeCents);
        fee.put("MONEDA_HOST", "EUR");
        reply.put("COMISION", vector(fee));
        return reply;
    }

    private static Hashtable<String, Object> cvvChecked(Card card, Call call, java.util.function.Supplier<Hashtable<String, Object>> then) {
        if (!card.cvv2.equals(text(call, "CVV2"))) {
            return BankServer.error("KO_ERROR_NEGOCIO", "Tarjeta", "El CVV2 no es correcto");
        }
        Hashtable<String, Object> reply = then.get();
        reply.put("RESULTADO", "OK");
        return reply;
    }

    /** A result screen: PANTALLA with 00_TIPO, 00_TITULO and one _LIN_PAN_ line. */
    private static Hashtable<String, Object> pantalla(String title, String label, String value) {
        Hashtable<String, Object> pantalla = new Hashtable<>();
        pantalla.put("00_TIPO", "OK");
        pantalla.put("00_TITULO", title);
        pantalla.put("01_LIN_PAN_" + label, value);
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("PANTALLA", pantalla);
        return reply;
    }

    // ---- mailbox ----------------------------------------------------------------------------

    private static final int PAGE = 4;

    /** A page (PAGINA, from 1) of the letters, newest first, filtered by TEXTO and ISO dates. */
    private Hashtable<String, Object> mailbox(Customer customer, Call call) {
        int page = (int) Math.max(1, parse(call.params.get("PAGINA"), 1));
        String text = text(call, "TEXTO");
        String from = text(call, "FECHA_INICIO");
        String to = text(call, "FECHA_FIN");
        java.util.List<BankState.Letter> found = new java.util.ArrayList<>();
        for (BankState.Letter l : customer.letters) {
            boolean matches = text == null || (l.title + " " + l.content).toLowerCase().contains(text.toLowerCase());
            if (matches && (from == null || l.date.compareTo(from) >= 0) && (to == null || l.date.compareTo(to) <= 0)) {
                found.add(l);
            }
        }
        found.sort((a, b) -> b.date.compareTo(a.date));
        Vector<Object> items = new Vector<>();
        for (int i = (page - 1) * PAGE; i < Math.min(found.size(), page * PAGE); i++) {
            BankState.Letter l = found.get(i);
            Hashtable<String, Object> ht = new Hashtable<>();
            ht.put("API_ID", l.id);
            ht.put("FECHA", l.date);
            ht.put("LEIDO", l.read ? "S" : "N");
            ht.put("TITULO", l.title);
            ht.put("CONTENIDO", l.content);
            if (l.document) {
                ht.put("URL_DOCUMENTO", bank.baseUrl() + DOCUMENTS_PATH + BankState.hash(l.id) + ".pdf");
            }
            ht.put("CATEGORIA_PRODUCTO", l.category);
            ht.put("CATEGORIA_DOCUMENTO", l.category);
            ht.put("NOTIF_HASH_ID", BankState.hash(l.id));
            ht.put("TIENE_METADATOS", l.metadataType != null ? "S" : "N");
            items.add(ht);
        }
        Hashtable<String, Object> reply = unread(customer, BankServer.ok());
        reply.put("HAY_MAS", found.size() > page * PAGE ? "S" : "N");
        reply.put("PAGINA", String.valueOf(page));
        reply.put("ITEMS", items);
        return reply;
    }

    private static Hashtable<String, Object> unread(Customer customer, Hashtable<String, Object> reply) {
        reply.put("MSG_NO_LEIDOS", String.valueOf(customer.letters.stream().filter(l -> !l.read).count()));
        return reply;
    }

    private static Hashtable<String, Object> markRead(Customer customer, BankState.Letter letter, boolean read) {
        letter.read = read;
        return unread(customer, BankServer.ok());
    }

    /** RecuperarPdf: a letter's PDF, or else (by OBJ_ID) a case file's document. */
    private Hashtable<String, Object> recoverPdf(Call call) {
        return logged(call, customer -> {
            for (BankState.CaseFile f : customer.caseFiles) {
                for (int i = 0; i < f.documents.size(); i++) {
                    if (f.documentId(i).equals(text(call, "OBJ_ID"))) {
                        return pdf(f.documents.get(i));
                    }
                }
            }
            return withLetter(call, null, (c, l) -> pdf(l.content));
        });
    }

    private static Hashtable<String, Object> pdf(String content) {
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("PDF", pdfBytes(content));
        return reply;
    }

    /** A document as a one-page PDF with its text. */
    private static byte[] pdfBytes(String content) {
        String stream = "BT /F1 12 Tf 40 780 Td (" + content.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** The letter named by key, or (key null) by NUM, OBJ_ID or REFERENCIA_OPERACION. */
    private Hashtable<String, Object> withLetter(Call call, String key,
            java.util.function.BiFunction<Customer, BankState.Letter, Hashtable<String, Object>> then) {
        return logged(call, customer -> {
            for (BankState.Letter l : customer.letters) {
                for (String k : key != null ? new String[]{key} : new String[]{"NUM", "OBJ_ID", "REFERENCIA_OPERACION"}) {
                    if (l.id.equals(text(call, k))) {
                        return then.apply(customer, l);
                    }
                }
            }
            return BankServer.error("KO_ERROR_NEGOCIO", "Buzón", "Documento desconocido");
        });
    }

    // ---- helpers ----------------------------------------------------------------------------

    private Hashtable<String, Object> logged(Call call, java.util.function.Function<Customer, Hashtable<String, Object>> then) {
        if (call.session == null || !call.session.logged || call.device.customer == null) {
            return BankServer.error("KO_SESION", "Sesión", "Sesión caducada");
        }
        return then.apply(call.device.customer);
    }

    private Hashtable<String, Object> withCard(Call call, String key, java.util.function.Function<Card, Hashtable<String, Object>> then) {
        return logged(call, customer -> {
            for (Card card : customer.cards) {
                if (card.number.equals(text(call, key))) {
                    return then.apply(card);
                }
            }
            return BankServer.error("KO_ERROR_NEGOCIO", "Tarjeta", "Tarjeta desconocida");
        });
    }

    private static String text(Call call, String key) {
        Object value = call.params.get(key);
        return value == null ? null : value.toString();
    }

    private static long parse(Object value, long otherwise) {
        try {
            return value == null ? otherwise : Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static Vector<Object> vector(Object... items) {
        Vector<Object> v = new Vector<>();
        java.util.Collections.addAll(v, items);
        return v;
    }

    // ---- settings and permissions -----------------------------------------------------------

    /** Keeps the device's answer (CONFIGURAR, NO_MOSTRAR_MAS, EN_OTRO_MOMENTO) for the permission. */
    private Hashtable<String, Object> permissionChoice(Call call) {
        String action = text(call, "RESULTADO_ACCION");
        String permission = text(call, "PERMISO");
        if (!java.util.Arrays.asList("CONFIGURAR", "NO_MOSTRAR_MAS", "EN_OTRO_MOMENTO").contains(action)
                || !java.util.Arrays.asList("NOTIFICACIONES", "BIOMETRIA", "CAMARA", "LOCALIZACION").contains(permission)) {
            return BankServer.error("KO_ERROR_NEGOCIO", "Permisos", "Respuesta de permisos desconocida");
        }
        BankState.PermissionChoice choice = new BankState.PermissionChoice();
        choice.terminalId = text(call, "TERMINAL_ID");
        choice.permission = permission;
        choice.action = action;
        state.permissionChoices.add(choice);
        return BankServer.ok();
    }

    // ---- the mailbox: metadata, pending requests, documents --------------------------------

    private static final String DOCUMENTS_PATH = "/buzon/documentos/";

    /** A letter's METADATOS (none when it has no metadata type). */
    private static Hashtable<String, Object> metadata(BankState.Letter letter) {
        Hashtable<String, Object> reply = BankServer.ok();
        if (letter.metadataType != null) {
            Hashtable<String, Object> metadata = new Hashtable<>();
            metadata.put("TIPO", letter.metadataType);
            metadata.put("TITULO", letter.title);
            metadata.put("TEXTO", letter.metadataText);
            reply.put("METADATOS", metadata);
        }
        return reply;
    }

    /** The customer's pending signatures and documentation, with their totals. */
    private static Hashtable<String, Object> pendingRequests(Customer customer) {
        Vector<Object> signatures = new Vector<>();
        Vector<Object> documents = new Vector<>();
        for (BankState.PendingRequest r : customer.requests) {
            if (SIGNED.equals(r.state)) {
                continue;
            }
            Hashtable<String, Object> ht = new Hashtable<>();
            ht.put("API_ID", r.id);
            ht.put("TIPO", r.type);
            ht.put("ESTADO", r.state);
            ht.put("FECHA_INICIO", r.from);
            ht.put("FECHA_FIN", r.to);
            ht.put("NOTIF_HASH_ID", BankState.hash(r.id));
            if (r.signature) {
                Hashtable<String, Object> signer = new Hashtable<>();
                signer.put("NOMBRE", customer.name);
                signer.put("NUMERO_CLIENTE", customer.id);
                signer.put("ESTADO", r.state);
                signer.put("RELACIONES", new Vector<>(java.util.List.of(new Hashtable<>(java.util.Map.of("RELACION", "TITULAR")))));
                ht.put("DESCRIPCION", r.description);
                ht.put("INTERVINIENTES", new Vector<>(java.util.List.of(signer)));
                signatures.add(ht);
            } else {
                ht.put("TITULO", r.title);
                ht.put("SUBTITULO", r.description == null ? "" : r.description);
                ht.put("PENDIENTE_VALIDAR", "PENDIENTE_VALIDAR".equals(r.state) ? "S" : "N");
                documents.add(ht);
            }
        }
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("TOTAL_SOLICITUDES", String.valueOf(signatures.size() + documents.size()));
        reply.put("TOTAL_SOLICITUDES_FIRMAS", String.valueOf(signatures.size()));
        reply.put("TOTAL_SOLICITUDES_DOCUMENTOS", String.valueOf(documents.size()));
        reply.put("TOTAL_SOLICITUDES_FIRMAS_PENDIENTES", String.valueOf(signatures.size()));
        reply.put("TOTAL_SOLICITUDES_DOCUMENTOS_PENDIENTES", String.valueOf(documents.size()));
        reply.put("SOLICITUDES_FIRMA", signatures);
        reply.put("SOLICITUDES_DOCUMENTACION", documents);
        reply.put("EXPEDIENTES", caseFiles(customer));
        return reply;
    }

    /** GET of a letter's document (its URL_DOCUMENTO): the PDF of the letter with that hash. */
    private byte[] letterDocument(String name) {
        for (Customer customer : state.customers) {
            for (BankState.Letter l : customer.letters) {
                if (l.document && name.equals(BankState.hash(l.id) + ".pdf")) {
                    return pdfBytes(l.content);
                }
            }
        }
        return null;
    }

    // ---- GDPR consents ----------------------------------------------------------------------

    /** The customer's consents (INDICADORES) and their groups (GRUPOS), as they stand. */
    private Hashtable<String, Object> consents(Customer customer) {
        Vector<Object> indicators = new Vector<>();
        Vector<Object> groups = new Vector<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (BankState.Consent k : customer.consents) {
            Hashtable<String, Object> ht = new Hashtable<>();
            ht.put("ID", k.id);
            ht.put("GRUPO_ID", k.group);
            ht.put("TEXTO", k.title);
            ht.put("TITULO", k.title);
            ht.put("TEXTO_EXPLICATIVO", k.explanation);
            ht.put("SELECCIONADO", k.given ? "S" : "N");
            indicators.add(ht);
            if (seen.add(k.group)) {
                Hashtable<String, Object> group = new Hashtable<>();
                group.put("GRUPO_ID", k.group);
                group.put("NOMBRE_GRUPO", "COM".equals(k.group) ? "Comunicaciones comerciales" : "Uso de datos");
                group.put("TEXTO_TODOS", "Todos");
                groups.add(group);
            }
        }
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("MENSAJE", "Sus permisos de publicidad");
        reply.put("MENSAJE_BIENVENIDA", "Elija cómo quiere que le informemos de nuestras ofertas.");
        reply.put("MENSAJE_DENEGADO", "No recibirá ofertas personalizadas.");
        reply.put("INDICADORES", indicators);
        reply.put("GRUPOS", groups);
        return reply;
    }

    /** INDICADORES (ID, SELECCIONADO S/N) set the consents named; postponing also marks them postponed. */
    private static Hashtable<String, Object> updateConsents(Customer customer, Call call, boolean postpone) {
        if (call.params.get("INDICADORES") instanceof java.util.List) {
            for (Object item : (java.util.List<?>) call.params.get("INDICADORES")) {
                Hashtable<?, ?> ht = (Hashtable<?, ?>) item;
                for (BankState.Consent k : customer.consents) {
                    if (k.id.equals(ht.get("ID"))) {
                        k.given = "S".equalsIgnoreCase(String.valueOf(ht.get("SELECCIONADO")));
                    }
                }
            }
        }
        customer.consentsPostponed = postpone;
        return BankServer.ok();
    }

    // ---- notification settings --------------------------------------------------------------

    /** The alerts contract as it stands: whether there is one, its data and its alerts. */
    private Hashtable<String, Object> alerts(Customer customer) {
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("CONTRATO_PUSH", customer.alertsContract != null ? "S" : "N");
        reply.put("NOTIFICACIONES_ACTIVADAS", customer.alertsContract != null ? "S" : "N");
        reply.put("MIGRACION_PENDIENTE", "N");
        reply.put("RAMA_WIZZARD_CONTRATACION", "PUSH");
        reply.put("MONEDA_TARJETAS", "EUR");
        Hashtable<String, Object> basics = new Hashtable<>();
        basics.put("IMPORTE_STEP", "10");
        basics.put("IMPORTE_MAX", "500");
        basics.put("IMPORTE_MIN", "0");
        reply.put("DATOS_BASICOS", basics);
        Vector<Object> items = new Vector<>();
        customer.alerts.forEach((type, alert) -> {
            Hashtable<String, Object> ht = new Hashtable<>();
            ht.put("TIPO", type);
            ht.put("ACTIVA", alert.on ? "S" : "N");
            if (alert.amount != null) {
                ht.put("IMPORTE", alert.amount);
            }
            items.add(ht);
        });
        reply.put("ALERTAS", items);
        if (customer.alertsContract != null) {
            reply.put("DATOS_CONTRATO", contract(customer));
        }
        return reply;
    }

    /** CODIGOOPERACION (a header) ALTACONTRATO, MODIFICACIONCONTRATO or BAJACONTRATO; DATOS_ALERTAS set the alerts named. */
    private Hashtable<String, Object> manageAlerts(Customer customer, Call call) {
        String operation = call.headers.getFirst("CODIGOOPERACION");
        if ("ALTACONTRATO".equals(operation)) {
            customer.alertsContract = "AL" + state.randomDigits(7);
        } else if (customer.alertsContract == null) {
            return BankServer.error("KO_ERROR_NEGOCIO", "Avisos", "No tiene contratado el servicio de avisos");
        } else if ("BAJACONTRATO".equals(operation)) {
            customer.alertsContract = null;
            customer.alerts.values().forEach(a -> a.on = false);
            return BankServer.ok();
        } else if (!"MODIFICACIONCONTRATO".equals(operation)) {
            return BankServer.error("KO_ERROR_NEGOCIO", "Avisos", "Operación desconocida: " + operation);
        }
        if (call.params.get("DATOS_ALERTAS") instanceof java.util.List) {
            for (Object item : (java.util.List<?>) call.params.get("DATOS_ALERTAS")) {
                Hashtable<?, ?> ht = (Hashtable<?, ?>) item;
                BankState.Alert alert = customer.alerts.get(String.valueOf(ht.get("TIPO")));
                if (alert != null) {
                    alert.on = "S".equals(ht.get("ACTIVA"));
                    alert.amount = ht.get("IMPORTE") != null ? ht.get("IMPORTE").toString() : alert.amount;
                }
            }
        }
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("DATOS_CONTRATO", contract(customer));
        return reply;
    }

    private static Hashtable<String, Object> contract(Customer customer) {
        Hashtable<String, Object> contract = new Hashtable<>();
        contract.put("NUC_CONTRATO_ALERTAS", customer.alertsContract);
        contract.put("NUC_CUENTA_CARGO", customer.iban);
        contract.put("CUENTA_CARGO", customer.iban);
        return contract;
    }

    // ---- signing a pending signature ----------------------------------------

    private static final String SIGNED = "FIRMADO";

    /** The logged customer's signature request with that API_ID, while it is still to be signed. */
    private Hashtable<String, Object> withSignature(Call call,
            java.util.function.BiFunction<Customer, BankState.PendingRequest, Hashtable<String, Object>> then) {
        return logged(call, c -> {
            for (BankState.PendingRequest r : c.requests) {
                if (r.signature && r.id.equals(text(call, "API_ID"))) {
                    return SIGNED.equals(r.state)
                            ? BankServer.error("KO_ERROR_NEGOCIO", "Firma", "La solicitud ya está firmada")
                            : then.apply(c, r);
                }
            }
            return BankServer.error("KO_ERROR_NEGOCIO", "Firma", "Solicitud de firma desconocida");
        });
    }

    /** SOLICITUD_FIRMA with its signer, and the GENERICO header and parameters the detail shows. */
    private Hashtable<String, Object> signatureDetail(Customer customer, BankState.PendingRequest r) {
        Hashtable<String, Object> request = new Hashtable<>();
        request.put("API_ID", r.id);
        request.put("TIPO", r.type);
        request.put("ESTADO", r.state);
        request.put("DESCRIPCION", r.description);
        request.put("FECHA_INICIO", r.from);
        request.put("FECHA_FIN", r.to);
        Hashtable<String, Object> holder = new Hashtable<>(java.util.Map.of("RELACION", "TITULAR"));
        request.put("INTERVINIENTES", vector(new Hashtable<>(java.util.Map.of("NOMBRE", customer.name,
                "NUMERO_CLIENTE", customer.id, "ESTADO", r.state, "RELACIONES", vector(holder)))));
        Hashtable<String, Object> header = new Hashtable<>(java.util.Map.of("TITULO", r.title,
                "SUBTITULO_1", r.description, "ID_ICONO", "MEDIOS_DE_PAGO_Y_SERVICIOS"));
        Hashtable<String, Object> value = new Hashtable<>(java.util.Map.of("VALOR", r.title, "TIPO", "TEXTO"));
        Hashtable<String, Object> product = new Hashtable<>(java.util.Map.of("ETIQUETA", "Producto", "VALORES", vector(value)));
        Hashtable<String, Object> generic = new Hashtable<>(java.util.Map.of("CABECERA", header, "PARAMETROS", vector(product)));
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("SOLICITUD_FIRMA", request);
        reply.put("DOCUMENTOS", new Vector<>());
        reply.put("GENERICO", generic);
        return reply;
    }

    /** Marks the request signed: the mailbox no longer lists it as pending. */
    private static Hashtable<String, Object> sign(BankState.PendingRequest r) {
        r.state = SIGNED;
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("TXT_TITULO", "Solicitud firmada");
        reply.put("TXT_DESCRIPCION", "Ha firmado: " + r.title);
        reply.put("TXT_AVISO", "Recibirá una copia en su buzón");
        return reply;
    }

    // ---- documents of a case file -----------------------------------------------

    /** The mailbox's EXPEDIENTES: each case file, with documents to show (DOCS_EXP). */
    private static Vector<Object> caseFiles(Customer customer) {
        Vector<Object> files = new Vector<>();
        for (BankState.CaseFile f : customer.caseFiles) {
            files.add(new Hashtable<>(java.util.Map.of("NUC_EXP", f.nuc, "TIPO_EXP", f.type, "LITERAL_EXP", f.text,
                    "ESTADO_EXP", "ABIERTO", "DOCS_EXP", f.documents.isEmpty() ? "N" : "S", "NOTIF_HASH_ID", BankState.hash(f.nuc))));
        }
        return files;
    }

    /** DOCUMENTOS of the customer's case file with that NUC. */
    private static Hashtable<String, Object> caseDocuments(Customer customer, String nuc) {
        for (BankState.CaseFile f : customer.caseFiles) {
            if (f.nuc.equals(nuc)) {
                Vector<Object> documents = new Vector<>();
                for (int i = 0; i < f.documents.size(); i++) {
                    documents.add(new Hashtable<>(java.util.Map.of("NUM", f.documentId(i), "OBJ_ID", f.documentId(i),
                            "DESCRIPCION", f.documents.get(i))));
                }
                Hashtable<String, Object> reply = BankServer.ok();
                reply.put("DOCUMENTOS", documents);
                return reply;
            }
        }
        return BankServer.error("KO_ERROR_NEGOCIO", "Expedientes", "Expediente desconocido");
    }
    /**
     * ID_OPERACION_PAGO names a pending payment, FIRMA is its link data (its challenge must match),
     * ACEPTAR S/N the answer; a payment is answered once. The link may come without a login.
     */
    private Hashtable<String, Object> confirmSecurePayment(Call call) {
        for (Customer customer : state.customers) {
            for (BankState.SecurePayment payment : customer.securePayments) {
                if (payment.id.equals(text(call, "ID_OPERACION_PAGO"))) {
                    String challenge;
                    try {
                        challenge = com.google.gson.JsonParser.parseString(text(call, "FIRMA")).getAsJsonObject().get("desafio").getAsString();
                    } catch (RuntimeException e) {
                        challenge = null;
                    }
                    if (!payment.challenge.equals(challenge)) {
                        return BankServer.error("KO_ERROR_NEGOCIO", "Pago seguro", "La firma no corresponde al pago");
                    }
                    if (payment.accepted != null) {
                        return BankServer.error("KO_ERROR_NEGOCIO", "Pago seguro", "El pago ya está respondido");
                    }
                    payment.accepted = "S".equals(text(call, "ACEPTAR"));
                    return BankServer.ok();
                }
            }
        }
        return BankServer.error("KO_ERROR_NEGOCIO", "Pago seguro", "Pago desconocido");
    }

    /** Keeps the request (PRODUCTO and ACCION required) for the customer's manager to phone back. */
    private Hashtable<String, Object> callMeBack(Customer customer, Call call) {
        if (text(call, "PRODUCTO") == null || text(call, "ACCION") == null) {
            return BankServer.error("KO_ERROR_NEGOCIO", "Llámame", "Falta el producto o la acción");
        }
        Hashtable<String, Object> request = new Hashtable<>();
        request.put("PRODUCTO", call.params.get("PRODUCTO"));
        request.put("ACCION", call.params.get("ACCION"));
        if (call.params.get("PARAMETROS") != null) {
            request.put("PARAMETROS", call.params.get("PARAMETROS"));
        }
        customer.callBacks.add(request);
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("TELEFONO", customer.msisdn);
        return reply;
    }

    // ---- app2app login confirmation and the office map -------------------

    /**
     * Keeps the customer's answer (ACEPTAR S/N) to the app APP_NAME for its APP_SCOPES. An allowance
     * answers the app's page with the code handed to the app and the scopes; a refusal no page.
     */
    private Hashtable<String, Object> confirmApp2App(Customer customer, Call call) {
        for (BankState.ThirdPartyApp app : state.thirdPartyApps) {
            if (app.name.equals(text(call, "APP_NAME"))) {
                java.util.List<String> scopes = new java.util.ArrayList<>();
                if (call.params.get("APP_SCOPES") instanceof java.util.Collection) {
                    ((java.util.Collection<?>) call.params.get("APP_SCOPES")).forEach(scope -> scopes.add(String.valueOf(scope)));
                }
                if (scopes.isEmpty() || !app.scopes.keySet().containsAll(scopes)) {
                    return BankServer.error("KO_ERROR_NEGOCIO", "Autorización", "Permisos no válidos para " + app.name);
                }
                BankState.App2AppAnswer answer = new BankState.App2AppAnswer();
                answer.app = app;
                answer.allowed = "S".equals(text(call, "ACEPTAR"));
                answer.scopes = scopes;
                Hashtable<String, Object> reply = BankServer.ok();
                if (answer.allowed) {
                    answer.code = state.randomText(20);
                    reply.put("URL", app.returnUrl + "?code=" + answer.code + "&scope=" + String.join("+", scopes));
                }
                customer.app2appAnswers.add(answer);
                return reply;
            }
        }
        return BankServer.error("KO_ERROR_NEGOCIO", "Autorización", "Aplicación desconocida");
    }

    private static final String OFFICES_PATH = "/oficinas/";

    /**
     * GET of the offices file: a SQLite database of the offices (Centro), the hours by opening type
     * and language (Hours) and each language's office page (Url), as the app's OficinaSQLiteHelper reads it.
     */
    private byte[] officesFile(String name) {
        if (!"centros.sqlite".equals(name)) {
            return null;
        }
        java.nio.file.Path file = null;
        try {
            file = java.nio.file.Files.createTempFile("centros", ".sqlite");
            try (java.sql.Connection db = new org.sqlite.JDBC().connect("jdbc:sqlite:" + file, new java.util.Properties())) {
                db.createStatement().executeUpdate("CREATE TABLE Centro (codigo TEXT, lon TEXT, lat TEXT, address TEXT, name TEXT,"
                        + " opening TEXT, phone TEXT, postcode TEXT, tipo TEXT, localidad TEXT, provincia TEXT, pais TEXT)");
                db.createStatement().executeUpdate("CREATE TABLE Hours (type TEXT, lang TEXT, text TEXT)");
                db.createStatement().executeUpdate("CREATE TABLE Url (lang TEXT, url TEXT, campaign TEXT)");
                java.sql.PreparedStatement centro = db.prepareStatement("INSERT INTO Centro VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                for (BankState.Office o : state.offices) {
                    Object[] row = {o.code, String.valueOf(o.lon), String.valueOf(o.lat), o.address, o.name, o.opening,
                            o.phone, o.postcode, o.kind, o.town, o.province, "España"};
                    for (int i = 0; i < row.length; i++) {
                        centro.setObject(i + 1, row[i]);
                    }
                    centro.executeUpdate();
                }
                for (String[][] table : new String[][][]{BankState.OFFICE_HOURS, BankState.OFFICE_PAGES}) {
                    java.sql.PreparedStatement insert = db.prepareStatement("INSERT INTO "
                            + (table == BankState.OFFICE_HOURS ? "Hours" : "Url") + " VALUES (?, ?, ?)");
                    for (String[] row : table) {
                        for (int i = 0; i < row.length; i++) {
                            insert.setString(i + 1, row[i]);
                        }
                        insert.executeUpdate();
                    }
                }
            }
            return java.nio.file.Files.readAllBytes(file);
        } catch (java.io.IOException | java.sql.SQLException e) {
            throw new IllegalStateException(e);
        } finally {
            if (file != null) {
                file.toFile().delete();
            }
        }
    }

    // ---- welcome carousel -------------------------------------------------------------------

    /** The tag the carousel's GDPR step carries back with its answer. */
    static final String CAROUSEL_GDPR_TAG = "CARRUSEL_BIENVENIDA";

    /**
     * The steps still to show (S/N): the phone and e-mail while the bank wants them confirmed, the
     * GDPR consents while some is not given, neither answered in the carousel nor postponed; with
     * INDICADORES, the ids of those consents.
     */
    private Hashtable<String, Object> carousel(Customer customer) {
        Vector<Object> pending = new Vector<>();
        for (BankState.Consent k : customer.consents) {
            if (!k.given) {
                pending.add(k.id);
            }
        }
        boolean gdpr = !pending.isEmpty() && !customer.consentsPostponed && !customer.carouselAnswers.containsKey("GDPR");
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("TELEFONO", customer.phoneToConfirm && !customer.carouselAnswers.containsKey("TELEFONO") ? "S" : "N");
        reply.put("EMAIL", customer.emailToConfirm && !customer.carouselAnswers.containsKey("EMAIL") ? "S" : "N");
        reply.put("GDPR", gdpr ? "S" : "N");
        reply.put("GDPR_TAG", CAROUSEL_GDPR_TAG);
        reply.put("INDICADORES", pending);
        return reply;
    }

    /** Keeps the answer of the step named (TELEFONO, EMAIL or GDPR) and the GDPR_TAG sent with it. */
    private static Hashtable<String, Object> carouselAnswer(Customer customer, Call call) {
        for (String step : new String[]{"TELEFONO", "EMAIL", "GDPR", "GDPR_TAG"}) {
            if (text(call, step) != null) {
                customer.carouselAnswers.put(step, text(call, step));
            }
        }
        return BankServer.ok();
    }

    /**
     * The old version's user (USUARIO), PIN and TOKEN give the device a new registration: its
     * NACTIVA (CGID) and its key, NLICENCIA (10) + NEW_SHARED (6) as one 16-character NLICENCIA.
     * The old token moves once.
     */
    private Hashtable<String, Object> enterpriseMigration(Call call) {
        Customer customer = state.customerByAlias(text(call, "USUARIO"));
        if (customer == null || customer.oldToken == null || !customer.oldToken.equals(text(call, "TOKEN"))
                || !customer.pin.equals(text(call, "PIN"))) {
            return BankServer.error("KO_ERROR_NEGOCIO", "Registro", "Los datos de acceso no son correctos");
        }
        BankState.Device device = new BankState.Device("ACT" + state.randomDigits(13), state.randomText(10), state.randomText(6));
        device.customer = customer;
        state.addDevice(device);
        customer.oldToken = null;
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("CGID", device.nactiva);
        reply.put("NLICENCIA", device.key());
        reply.put("NEW_SHARED", device.shared);
        reply.put("AVISO", "");
        return reply;
    }

    /** The enterprise customer's login: the PIN checked, then its contracts. */
    private Hashtable<String, Object> enterpriseLogin(Call call) {
        if (call.session == null) {
            return BankServer.error("KO_SESION", "Sesión", "Sesión caducada");
        }
        Customer customer = call.device.customer;
        if (customer == null || customer.contracts.isEmpty() || !customer.pin.equals(text(call, "PIN"))) {
            return BankServer.error("KO_PIN", "Acceso", "El PIN no es correcto");
        }
        call.session.logged = true;
        Vector<Object> contracts = new Vector<>();
        for (BankState.Contract contract : customer.contracts) {
            Hashtable<String, Object> ht = new Hashtable<>();
            ht.put("ID_CLIENTE_CONTRATO", contract.id);
            ht.put("NUMERO_DE_CLIENTE", contract.clientNumber);
            ht.put("ID_CONTRATO", contract.contractId);
            ht.put("DENOMINACION_CONTRATO", contract.name);
            ht.put("NOTIF_HASH_ID", BankState.hash(contract.id));
            ht.put("NUM_FIRMAS_PENDIENTES", String.valueOf(customer.requests.stream()
                    .filter(r -> r.signature && "PENDIENTE".equals(r.state)).count()));
            ht.put("IDIOMA", "es");
            ht.put("FORMATO_CUENTA", "IBAN");
            ht.put("FORMATO_FECHA", "dd/MM/yyyy");
            ht.put("FORMATO_IMPORTE", "#.##0,00");
            ht.put("FORMATO_TARJETA", "#### #### #### ####");
            contracts.add(ht);
        }
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("ID_CLIENTE", customer.id);
        reply.put("NOMBRE_USUARIO", customer.name);
        reply.put("LISTA_CONTRATOS", contracts);
        return reply;
    }

    /** Logs an access to the contract (ID_CLIENTE_CONTRATO); the answer gives the one before (or this one, the first time). */
    private Hashtable<String, Object> contractAccess(Customer customer, Call call) {
        for (BankState.Contract contract : customer.contracts) {
            if (contract.id.equals(text(call, "ID_CLIENTE_CONTRATO"))) {
                contract.accesses.add(new java.util.Date());
                java.util.Date last = contract.accesses.get(Math.max(0, contract.accesses.size() - 2));
                Hashtable<String, Object> reply = BankServer.ok();
                reply.put("FECHA_ULTIMO_ACCESO", new java.text.SimpleDateFormat("dd/MM/yyyy").format(last));
                reply.put("HORA_ULTIMO_ACCESO", new java.text.SimpleDateFormat("HH:mm").format(last));
                reply.put("NUM_MENSAJES_SIN_LEER", String.valueOf(customer.letters.stream().filter(l -> !l.read).count()));
                reply.put("MOSTRAR_NUM_MENSAJES_SIN_LEER", "S");
                return reply;
            }
        }
        return BankServer.error("KO_ERROR_NEGOCIO", "Contrato", "Contrato desconocido");
    }

    // ---- documentation uploads ---------------------------------------------

    /** Where the app uploads (URLManagerImpl.getUploadMultipartURL): this, the request's URL_UPLOAD..., ";jsessionid=". */
    static final String UPLOAD_PATH = "/asf/api/v2/upload";
    private static final String VALIDATING = "PENDIENTE_VALIDAR";

    /** The logged customer's documentation request with that API_ID. */
    private Hashtable<String, Object> withDocumentation(Call call,
            java.util.function.BiFunction<Customer, BankState.PendingRequest, Hashtable<String, Object>> then) {
        return logged(call, c -> {
            BankState.PendingRequest r = documentation(c, text(call, "API_ID"));
            return r == null ? BankServer.error("KO_ERROR_NEGOCIO", "Documentación", "Solicitud de documentación desconocida")
                    : then.apply(c, r);
        });
    }

    private static BankState.PendingRequest documentation(Customer c, String apiId) {
        for (BankState.PendingRequest r : c.requests) {
            if (!r.signature && r.id.equalsIgnoreCase(String.valueOf(apiId))) {
                return r;
            }
        }
        return null;
    }

    /** SOLICITUD_DOCUMENTACION with its upload URLs and limits, VERSION_DOCUMENTOS, the DOCUMENTOS with their ITEMS. */
    private Hashtable<String, Object> documentationDetail(Customer customer, BankState.PendingRequest r) {
        Hashtable<String, Object> request = new Hashtable<>();
        request.put("API_ID", r.id);
        request.put("TITULO", r.title);
        request.put("SUBTITULO", r.description == null ? "" : r.description);
        request.put("TIPO", r.type);
        request.put("SUBTIPO", r.subtype);
        request.put("ESTADO", VALIDATING.equals(r.state) ? VALIDATING : "SOLICITADA");
        request.put("EDITABLE", "S");
        request.put("FECHA_INICIO", r.from);
        request.put("FECHA_FIN", r.to);
        request.put("URL_UPLOAD_MULTIPLE", "/documentacion/" + r.id);
        request.put("TAM_MAX_FICHERO", String.valueOf(r.maxFileBytes));
        request.put("TAM_MAX_TOTAL_UPLOAD", String.valueOf(r.maxTotalBytes));
        Vector<Object> documents = new Vector<>();
        for (BankState.AskedDocument d : r.documents) {
            Vector<Object> items = new Vector<>();
            for (int i = 0; i < d.items.size(); i++) {
                Hashtable<String, Object> item = new Hashtable<>();
                item.put("TIPO", d.items.get(i));
                item.put("NOMBRE", d.title);
                item.put("URL_UPLOAD", "/documentacion/" + r.id + "/" + d.items.get(i));
                item.put("REPETIBLE", d.repeatable ? "S" : "N");
                item.put("SECUENCIA", String.valueOf(i + 1));
                item.put("MAX_ITEMS_UPLOAD", d.repeatable ? "3" : "1");
                item.put("TIPO_MIME", "image/jpeg");
                items.add(item);
            }
            documents.add(new Hashtable<>(java.util.Map.of("TIPO", d.type, "SUBTIPO", d.subtype, "TITULO", d.title,
                    "SUBTITULO", d.subtitle, "AGRUPACION", r.id, "ITEMS", items)));
        }
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("VERSION_DOCUMENTOS", String.valueOf(r.version));
        reply.put("SOLICITUD_DOCUMENTACION", request);
        reply.put("DOCUMENTOS", documents);
        return reply;
    }

    /**
     * DOCUMENTOS names the uploaded files (by ID) to keep, or (ELIMINAR "S") to drop; VERSION_DOCUMENTOS must be
     * the current one. A request with files kept waits for the bank's validation.
     */
    private static Hashtable<String, Object> associate(BankState.PendingRequest r, Call call) {
        if (!String.valueOf(r.version).equals(text(call, "VERSION_DOCUMENTOS"))) {
            return BankServer.error("KO_ERROR_NEGOCIO", "Documentación", "La documentación ha cambiado");
        }
        Object entries = call.params.get("DOCUMENTOS");
        for (Object entry : entries instanceof java.util.List ? (java.util.List<?>) entries : java.util.List.of()) {
            java.util.Map<?, ?> doc = (java.util.Map<?, ?>) entry;
            for (BankState.UploadedFile f : r.files) {
                if (f.id.equals(doc.get("ID")) || (f.kept && f.name.equals(doc.get("NOMBRE")) && "".equals(doc.get("ID")))) {
                    f.kept = !"S".equals(doc.get("ELIMINAR"));
                    f.type = String.valueOf(doc.get("TIPO"));
                }
            }
        }
        r.files.removeIf(f -> !f.kept);
        r.version++;
        r.subtype = text(call, "SUBTIPO");
        r.state = r.files.isEmpty() ? "PENDIENTE" : VALIDATING;
        Hashtable<String, Object> reply = BankServer.ok();
        reply.put("TXT_TITULO", r.files.isEmpty() ? "Documentación retirada" : "Documentación recibida");
        reply.put("TXT_DESCRIPCION", r.files.size() + " ficheros de " + r.title);
        reply.put("TXT_AVISO", "Te avisaremos en tu buzón cuando la hayamos validado");
        return reply;
    }

    /**
     * A file upload: the session from ";jsessionid=", the request from the path. A multipart body brings the files
     * as they are (reply FICHEROS [{ID, NOMBRE}]); any other body is one file, AES-encrypted with the session key
     * and the x-braroto-iv IV, named by x-braroto-file-name (reply ID). The reply is encrypted with the session key.
     * A file above the request's TAM_MAX_FICHERO is refused (413) and nothing is kept.
     */
    private void upload(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getRawPath();
        int cookie = path.indexOf(";jsessionid=");
        BankState.Session session = null;
        for (BankState.Session open : state.sessions()) {
            if (cookie > 0 && open.id.equals(path.substring(cookie + ";jsessionid=".length()))) {
                session = open;
            }
        }
        String[] segments = (cookie > 0 ? path.substring(0, cookie) : path).split("/");
        int at = java.util.Arrays.asList(segments).indexOf("documentacion");
        BankState.PendingRequest r = session == null || !session.logged || session.expired || at < 0 || at + 1 >= segments.length
                ? null : documentation(session.device.customer, segments[at + 1]);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        boolean multipart = contentType.startsWith("multipart/form-data");
        java.util.List<BankState.UploadedFile> received = new java.util.ArrayList<>();
        try {
            if (r != null && multipart) {
                received.addAll(parts(body, contentType.substring(contentType.indexOf("boundary=") + "boundary=".length())));
            } else if (r != null) {
                BankState.UploadedFile f = new BankState.UploadedFile();
                f.name = exchange.getRequestHeaders().getFirst("x-braroto-file-name");
                f.content = com.braroto.abancanetwork.model.AESEncryptDecryption.decrypt(
                        session.key.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                        com.braroto.abancanetwork.model.AESEncryptDecryption.hexStringToByteArray(
                                exchange.getRequestHeaders().getFirst("x-braroto-iv")), body);
                received.add(f);
            }
        } catch (Exception unreadable) {
            received.clear();
            r = null;
        }
        int status = r == null ? 403 : received.isEmpty() ? 400 : 200;
        for (BankState.UploadedFile f : received) {
            if (f.content.length > r.maxFileBytes) {
                status = 413;
            }
        }
        Hashtable<String, Object> names = new Hashtable<>();
        received.forEach(f -> names.put(f.name, f.content.length));
        bank.requestLog().add(new BankServer.LoggedRequest(path, multipart ? "UploadMultipart"
                : "Upload", names, String.valueOf(status)));
        if (status != 200) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        Vector<Object> files = new Vector<>();
        synchronized (state) {
            for (BankState.UploadedFile f : received) {
                f.id = "DOC" + state.randomDigits(8);
                f.multipart = multipart;
                r.files.add(f);
                files.add(new Hashtable<>(java.util.Map.of("ID", f.id, "NOMBRE", f.name)));
            }
        }
        Hashtable<String, Object> reply = BankServer.ok();
        if (multipart) {
            reply.put("FICHEROS", files);
        } else {
            reply.put("ID", received.get(0).id);
        }
        BankServer.send(exchange, reply, session.key);
    }

    /** The file parts of a multipart/form-data body: each part's filename and bytes. */
    private static java.util.List<BankState.UploadedFile> parts(byte[] body, String boundary) {
        java.util.List<BankState.UploadedFile> files = new java.util.ArrayList<>();
        String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        while (start >= 0 && !text.startsWith(delimiter + "--", start)) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = text.substring(start, headersEnd);
            int name = headers.indexOf("filename=\"");
            if (name >= 0) {
                BankState.UploadedFile f = new BankState.UploadedFile();
                f.name = headers.substring(name + 10, headers.indexOf('"', name + 10));
                f.content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
                files.add(f);
            }
            start = next + 2;
        }
        return files;
    }
}
