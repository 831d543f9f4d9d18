package braneRen;

import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import myLib.SizeY;
import myLib.ViewGroupSingleY;

/**
 * Static CURRENT_PAGE in SceneGalleryY drives which page is built here. This group also sets the
 * arrow flags that the scene reads afterwards.
 */
public class GroupButtonsGalleryY extends ViewGroupSingleY {
    public static final int IMAGES_ACCOUNT = 10;
    private ViewButtonGalleryY[] mButtons;
    private float mLength;

    public GroupButtonsGalleryY() {
        // mButtons stays null when the directory cannot be listed, so positioning is skipped and
        // the group stays empty.
        fCreateButtons();
        if (mButtons != null)
            fSetButtonsOnPositions();
    }

    private void fCreateButtons() {
        //считаю,сколько существует файлов
        File fileDirectory = new File(
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/MY_IMAGES");
        File[] files = fileDirectory.listFiles();
        if (files != null) {
            int account = files.length;
            int falseFiles = 0;
            int currentPos = 0;

            //Проверяем на валидность все имена файлов - цифровые или нет
            for (int i = 0; i < files.length; i++) {
                try {
                    // Only names whose part before ".jpg" parses as an integer survive, such as
                    // "12.jpg". The comparator below repeats this parse, so it must only ever see
                    // the survivors.
                    Integer.valueOf(files[i].getName().split(".jpg")[0]);
                } catch (NumberFormatException e) {
                    files[i] = null;
                    falseFiles++;
                }
            }
            account -= falseFiles;
            //выделяем память под исправленную версию массива с только валидными на тот момент файлами
            File[] validFiles = new File[account];
            //переносим с пропусками все валидные файлы
            for (int i = 0; i < files.length; i++) {
                if (files[i] != null) {
                    validFiles[currentPos] = files[i];
                    currentPos++;
                }
            }
            // Numeric order puts "9.jpg" before "10.jpg", which a plain name sort would not.
            Arrays.sort(validFiles, new Comparator<File>() {
                @Override
                public int compare(File object1, File object2) {
                    return Integer.valueOf(object1.getName().split(".jpg")[0])
                            .compareTo(Integer.valueOf(object2.getName().split(".jpg")[0]));
                }
            });

            // если -1, значит мы только что из другого окна зашли. Нужно показать все
            // последние добавленные картиночки, которых может уже и не быть на предыдущей
            // странице
            if (SceneGalleryY.CURRENT_PAGE == -1)
                SceneGalleryY.CURRENT_PAGE = (account - 1) / IMAGES_ACCOUNT;
                // если текущая страничка находится за пределами, говорим, что мы на
                // посл страничке
            else if (SceneGalleryY.CURRENT_PAGE > (account - 1) / IMAGES_ACCOUNT) {
                // The last page is (account - 1) / 10 in integer division: 25 files give page 2,
                // and 0 files give 0 because Java truncates -1/10 to 0. An out-of-range page moves
                // to the last page, never below 0.
                SceneGalleryY.CURRENT_PAGE = (account - 1) / IMAGES_ACCOUNT;
                if (SceneGalleryY.CURRENT_PAGE < 0)
                    SceneGalleryY.CURRENT_PAGE = 0;
            }

            //высчитываем количество картинок на этой странице
            int imagesThisPage;
            // A page holds 10 buttons unless it is the last one: 25 files on page 2 give 25 - 20 =
            // 5.
            if (account > (SceneGalleryY.CURRENT_PAGE + 1) * IMAGES_ACCOUNT)
                imagesThisPage = (SceneGalleryY.CURRENT_PAGE + 1) * IMAGES_ACCOUNT
                        - SceneGalleryY.CURRENT_PAGE * IMAGES_ACCOUNT;
            else imagesThisPage = account - SceneGalleryY.CURRENT_PAGE * IMAGES_ACCOUNT;

            //создаем кнопочки
            mButtons = new ViewButtonGalleryY[imagesThisPage];
            for (int i = 0; i < mButtons.length; i++) {
                ViewButtonGalleryY button = new ViewButtonGalleryY(
                        validFiles[SceneGalleryY.CURRENT_PAGE * IMAGES_ACCOUNT + i].getAbsolutePath());
                fAddView(button);
                mButtons[i] = button;
            }
            // высчитываем, включены ли кнопки сл/пред картинки
            SceneGalleryY.BUT_PREV_VISIBLE = SceneGalleryY.CURRENT_PAGE > 0;
            SceneGalleryY.BUT_NEXT_VISIBLE = SceneGalleryY.CURRENT_PAGE < (account - 1) / IMAGES_ACCOUNT;
        }
    }

    private void fSetButtonsOnPositions() {
        float distX = SizeY.fGetCurrentSize(180);
        float startX = SizeY.DISPLAY_WIDTH / 2 - distX, endX = SizeY.DISPLAY_WIDTH / 2 + distX;
        float distYProc = 0.3f;
        float currentPosYProc = 0;
        // Two columns sit at the screen centre plus or minus 180 scaled units. Every even index
        // opens a new row 0.3 of the screen height lower and adds that height to mLength.
        for (int i = 0; i < mButtons.length; i++) {
            float currentPosX;
            if (i % 2 == 0) {
                currentPosX = startX;
                currentPosYProc += distYProc;
                mLength += distYProc * SizeY.DISPLAY_HEIGHT;
            } else currentPosX = endX;
            mButtons[i].fSetXYCenter(currentPosX, SizeY.fGetPositionY(currentPosYProc));
        }
        // The scroll range is the rows' height less 0.6 of the screen, but at least a twentieth of
        // it. For example, 10 buttons make 5 rows: 1.5 - 0.6 = 0.9 screen heights.
        mLength -= 0.6f * SizeY.DISPLAY_HEIGHT;
        if (mLength < SizeY.DISPLAY_HEIGHT / 20.0f) mLength = SizeY.DISPLAY_HEIGHT / 20.0f;
    }

    public void fCheckOnHitting(float x, float y) {
        if (mButtons != null)
            for (ViewButtonGalleryY button : mButtons) {
                // Stops at the first button that reports a hit.
                if (button != null)
                    if (button.fCheckOnHitting(x, y))
                        break;
            }
    }

    public float fGetLength() {
        return mLength;
    }
}
