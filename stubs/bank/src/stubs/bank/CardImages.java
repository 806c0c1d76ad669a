/*
 * STAND-IN for the bank's backend (not part of the app): the card image service the overview and
 * the card detail read (CardImageHelper, CardImageCacheHelper). GET /api/v1/cards/{prefix} answers
 * the representation of the card whose number starts with the prefix, as the app's own
 * CardRepresentationVO written by gson: its brand (by the number's first digit), white text on the
 * brand's colour, a chip, and the URLs of its pictures. GET /api/v1/cards/imagenes/{brand}-{side}.png
 * is such a picture: a plain PNG of the brand's one solid colour, made at request time.
 */
package stubs.bank;

import com.elroro.utils.cardimages.CardRepresentationVO;
import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

public final class CardImages {

    /** Each brand's colour (RGB): its pictures and the card's background. */
    public static final Map<String, Integer> COLOURS = Map.of("VISA", 0x1A1F71, "MASTERCARD", 0xEB001B,
            "AMEX", 0x2E77BB, "OTRA", 0x4A4A4A);

    private static final String CARDS_PATH = "/api/v1/cards/";
    private static final String IMAGES_PATH = CARDS_PATH + "imagenes/";

    private final BankServer bank;

    CardImages(BankServer bank) {
        this.bank = bank;
        bank.serveFile(CARDS_PATH, this::representation);
        bank.serveFile(IMAGES_PATH, this::image);
    }

    /** The card's brand, by the first digit of its number. */
    public static String brand(String number) {
        return number.startsWith("4") ? "VISA" : number.startsWith("5") ? "MASTERCARD" : number.startsWith("3") ? "AMEX" : "OTRA";
    }

    /** The representation of the card the prefix names (null: 404). */
    private byte[] representation(String prefix) {
        for (BankState.Customer customer : bank.state().customers) {
            for (BankState.Card card : customer.cards) {
                if (!prefix.isEmpty() && card.number.startsWith(prefix)) {
                    String brand = brand(card.number);
                    String images = bank.baseUrl() + IMAGES_PATH + brand;
                    CardRepresentationVO vo = new CardRepresentationVO();
                    vo.setPrefix(prefix);
                    vo.setBrand(brand);
                    vo.setFrontImageSmall(images + "-front-small.png");
                    vo.setFrontImage(images + "-front.png");
                    vo.setFrontImageBig(images + "-front-big.png");
                    vo.setBackImageSmall(images + "-back-small.png");
                    vo.setBackImage(images + "-back.png");
                    vo.setBackImageBig(images + "-back-big.png");
                    vo.setFrontTextColor("#FFFFFF");
                    vo.setBackTextColor("#FFFFFF");
                    vo.setBackgroundColor(String.format("#%06X", COLOURS.get(brand)));
                    vo.setChip(true);
                    return new Gson().toJson(vo).getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    /** A brand's picture in one solid colour, at the card's proportions; small, normal or big. */
    private byte[] image(String name) {
        Integer colour = COLOURS.get(name.substring(0, Math.max(name.indexOf('-'), 0)));
        if (colour == null || !name.endsWith(".png")) {
            return null;
        }
        int width = name.contains("-small") ? 172 : name.contains("-big") ? 688 : 344;
        int height = width * 54 / 86;
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, colour);
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }
}
