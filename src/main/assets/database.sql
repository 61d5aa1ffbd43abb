-- Bundled database of the app, run once by DatabaseHelper.onCreate.
-- One statement per line or spread over lines; each statement ends a line with a semicolon.
-- Lines that are empty or start with two dashes are skipped.
-- Column prefixes (su_, pa_, ju_, hi_, ay_) keep the joined aya queries free of duplicate names.
-- *_sura_start and *_aya_start give the sura number and the aya number inside that sura.
-- ay_*_position is the aya's place (from 1) inside its sura, page, hizb and juz.
-- ay_roboa is the quarter-hizb (rub') number, 1 to 240.
-- su_bismillah is 1 when the sura is read with a separate basmala before its first aya.

CREATE TABLE quran_sura (
    su_id INTEGER PRIMARY KEY,
    su_title TEXT NOT NULL,
    su_title_trans TEXT NOT NULL,
    su_title_eng TEXT NOT NULL,
    su_title_fr TEXT NOT NULL,
    su_bismillah INTEGER NOT NULL DEFAULT 1,
    su_aya_count INTEGER NOT NULL,
    su_revelation_order INTEGER NOT NULL,
    su_first_aya_id INTEGER NOT NULL
);

CREATE TABLE quran_page (
    pa_id INTEGER PRIMARY KEY,
    pa_sura_start INTEGER NOT NULL,
    pa_aya_start INTEGER NOT NULL,
    pa_aya_count INTEGER NOT NULL
);

CREATE TABLE quran_juz (
    ju_id INTEGER PRIMARY KEY,
    ju_sura_start INTEGER NOT NULL,
    ju_aya_start INTEGER NOT NULL,
    ju_aya_count INTEGER NOT NULL
);

CREATE TABLE quran_hizb (
    hi_id INTEGER PRIMARY KEY,
    hi_sura_start INTEGER NOT NULL,
    hi_aya_start INTEGER NOT NULL,
    hi_aya_count INTEGER NOT NULL
);

CREATE TABLE quran_aya (
    ay_id INTEGER PRIMARY KEY,
    ay_sura INTEGER NOT NULL REFERENCES quran_sura (su_id),
    ay_sura_position INTEGER NOT NULL,
    ay_page INTEGER NOT NULL REFERENCES quran_page (pa_id),
    ay_page_position INTEGER NOT NULL,
    ay_juz INTEGER NOT NULL REFERENCES quran_juz (ju_id),
    ay_juz_position INTEGER NOT NULL,
    ay_hizb INTEGER NOT NULL REFERENCES quran_hizb (hi_id),
    ay_hizb_position INTEGER NOT NULL,
    ay_roboa INTEGER NOT NULL,
    ay_aya TEXT NOT NULL,
    ay_aya_tafssir TEXT NOT NULL DEFAULT '',
    ay_aya_eng TEXT NOT NULL DEFAULT '',
    ay_aya_fr TEXT NOT NULL DEFAULT '',
    ay_aya_trans TEXT NOT NULL DEFAULT ''
);

CREATE TABLE name (
    na_id INTEGER PRIMARY KEY,
    na_name TEXT NOT NULL,
    na_tname TEXT NOT NULL,
    na_name_eng TEXT NOT NULL DEFAULT '',
    na_name_fr TEXT NOT NULL DEFAULT '',
    na_order INTEGER NOT NULL
);

CREATE TABLE dua_category (
    duc_id INTEGER PRIMARY KEY,
    duc_title TEXT NOT NULL,
    duc_title_eng TEXT NOT NULL,
    duc_title_fr TEXT NOT NULL,
    duc_image TEXT NOT NULL,
    duc_order INTEGER NOT NULL
);

CREATE TABLE dua (
    du_id INTEGER PRIMARY KEY,
    du_category INTEGER NOT NULL REFERENCES dua_category (duc_id),
    du_title TEXT NOT NULL,
    du_title_eng TEXT NOT NULL,
    du_title_fr TEXT NOT NULL,
    du_content TEXT NOT NULL,
    du_content_eng TEXT NOT NULL,
    du_content_fr TEXT NOT NULL,
    du_content_trans TEXT NOT NULL,
    du_note TEXT NOT NULL DEFAULT '',
    du_note_eng TEXT NOT NULL DEFAULT '',
    du_note_fr TEXT NOT NULL DEFAULT ''
);

-- Suras: Al-Fatiha (1) and Al-Ikhlas (112). Aya ids run over the whole Quran (6236 ayas).
INSERT INTO quran_sura VALUES (1, 'الفاتحة', 'Al-Fatiha', 'The Opening', 'L''Ouverture', 0, 7, 5, 1);
INSERT INTO quran_sura VALUES (112, 'الإخلاص', 'Al-Ikhlas', 'Sincerity', 'Le Monothéisme pur', 1, 4, 22, 6222);

-- Pages of the 604-page Madani mushaf: page 1 holds Al-Fatiha, page 604 holds suras 112 to 114.
INSERT INTO quran_page VALUES (1, 1, 1, 7);
INSERT INTO quran_page VALUES (604, 112, 1, 15);

-- Juz 1 runs from 1:1 to 2:141, juz 30 from 78:1 to 114:6.
INSERT INTO quran_juz VALUES (1, 1, 1, 148);
INSERT INTO quran_juz VALUES (30, 78, 1, 564);

-- Hizb 1 runs from 1:1 to 2:74, hizb 60 from 87:1 to 114:6.
INSERT INTO quran_hizb VALUES (1, 1, 1, 81);
INSERT INTO quran_hizb VALUES (60, 87, 1, 288);

-- Al-Fatiha, ayas 1 to 7 (page 1, juz 1, hizb 1, quarter 1).
INSERT INTO quran_aya VALUES (1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 'بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ', 'أبدأ قراءتي مستعينًا باسم الله ومتبركًا بذكره، وهو الرحمن الذي وسعت رحمته الخلق كلهم، الرحيم الذي يخص المؤمنين برحمته.', 'In the name of Allah, the Most Gracious, the Most Merciful.', 'Au nom d''Allah, le Tout Miséricordieux, le Très Miséricordieux.', 'Bismillahir-Rahmanir-Raheem');
INSERT INTO quran_aya VALUES (2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 'الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ', 'كل الثناء والشكر لله وحده، فهو خالق المخلوقات جميعها، يربيها بنعمه ويدبر أمرها.', 'All praise belongs to Allah, Lord of all the worlds.', 'Toute louange revient à Allah, Seigneur des mondes.', 'Alhamdu lillahi Rabbil-''alameen');
INSERT INTO quran_aya VALUES (3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 'الرَّحْمَٰنِ الرَّحِيمِ', 'هو سبحانه صاحب الرحمة الواسعة التي تعم جميع خلقه، والرحمة الخاصة التي يكرم بها عباده المؤمنين.', 'The Most Gracious, the Most Merciful,', 'Le Tout Miséricordieux, le Très Miséricordieux,', 'Ar-Rahmanir-Raheem');
INSERT INTO quran_aya VALUES (4, 1, 4, 1, 4, 1, 4, 1, 4, 1, 'مَالِكِ يَوْمِ الدِّينِ', 'الله وحده هو المالك والمتصرف يوم القيامة، يوم يحاسب الناس ويجزيهم على أعمالهم.', 'Master of the Day of Judgement.', 'Maître du Jour de la Rétribution.', 'Maliki yawmid-deen');
INSERT INTO quran_aya VALUES (5, 1, 5, 1, 5, 1, 5, 1, 5, 1, 'إِيَّاكَ نَعْبُدُ وَإِيَّاكَ نَسْتَعِينُ', 'لا نعبد أحدًا سواك يا ربنا، ولا نطلب العون في أمورنا كلها إلا منك.', 'You alone we worship, and You alone we ask for help.', 'C''est Toi seul que nous adorons, et c''est de Toi seul que nous demandons l''aide.', 'Iyyaka na''budu wa iyyaka nasta''een');
INSERT INTO quran_aya VALUES (6, 1, 6, 1, 6, 1, 6, 1, 6, 1, 'اهْدِنَا الصِّرَاطَ الْمُسْتَقِيمَ', 'دلنا على الطريق الواضح الذي لا اعوجاج فيه، طريق الإسلام، وأعنا على الثبات عليه.', 'Guide us along the straight path,', 'Guide-nous sur le droit chemin,', 'Ihdinas-siratal-mustaqeem');
INSERT INTO quran_aya VALUES (7, 1, 7, 1, 7, 1, 7, 1, 7, 1, 'صِرَاطَ الَّذِينَ أَنْعَمْتَ عَلَيْهِمْ غَيْرِ الْمَغْضُوبِ عَلَيْهِمْ وَلَا الضَّالِّينَ', 'هو طريق من أنعمت عليهم بالهداية من الأنبياء والصالحين، وليس طريق من عرف الحق وتركه فاستحق الغضب، ولا طريق من جهل الحق فضل عنه.', 'the path of those You have blessed, not of those who have earned Your anger, nor of those who have gone astray.', 'le chemin de ceux que Tu as comblés de Tes bienfaits, non de ceux qui ont mérité Ta colère, ni de ceux qui se sont égarés.', 'Siratal-ladheena an''amta ''alayhim ghayril-maghdoobi ''alayhim wa lad-dalleen');

-- Al-Ikhlas, ayas 1 to 4 (page 604, juz 30, hizb 60, quarter 240). Aya 6222 is 112:1.
INSERT INTO quran_aya VALUES (6222, 112, 1, 604, 1, 30, 550, 60, 274, 240, 'قُلْ هُوَ اللَّهُ أَحَدٌ', 'قل أيها الرسول: الله واحد لا شريك له، متفرد في ذاته وصفاته وأفعاله.', 'Say: He is Allah, the One.', 'Dis : Il est Allah, l''Unique.', 'Qul huwallahu ahad');
INSERT INTO quran_aya VALUES (6223, 112, 2, 604, 2, 30, 551, 60, 275, 240, 'اللَّهُ الصَّمَدُ', 'الله هو السيد الذي يقصده الخلق كلهم في حاجاتهم، وهو غني عنهم جميعًا.', 'Allah, the Self-Sufficient, on whom all depend.', 'Allah, Celui vers qui tous se tournent dans leurs besoins.', 'Allahus-samad');
INSERT INTO quran_aya VALUES (6224, 112, 3, 604, 3, 30, 552, 60, 276, 240, 'لَمْ يَلِدْ وَلَمْ يُولَدْ', 'ليس له ولد ولا والد، فهو الأول الذي لا بداية له ولم يتولد من شيء.', 'He has not fathered anyone, nor was He born,', 'Il n''a pas engendré et n''a pas été engendré,', 'Lam yalid wa lam yoolad');
INSERT INTO quran_aya VALUES (6225, 112, 4, 604, 4, 30, 553, 60, 277, 240, 'وَلَمْ يَكُن لَّهُ كُفُوًا أَحَدٌ', 'وليس له من خلقه مثيل ولا نظير ولا أحد يساويه.', 'and there is none equal to Him.', 'et nul n''est égal à Lui.', 'Wa lam yakul-lahu kufuwan ahad');

-- Names of Allah. Al-Muhaymin has no French and As-Salam no English translation yet.
INSERT INTO name VALUES (1, 'الرَّحْمَنُ', 'Ar-Rahman', 'The Most Gracious', 'Le Tout Miséricordieux', 1);
INSERT INTO name VALUES (2, 'الرَّحِيمُ', 'Ar-Rahim', 'The Most Merciful', 'Le Très Miséricordieux', 2);
INSERT INTO name VALUES (3, 'الْمَلِكُ', 'Al-Malik', 'The King', 'Le Souverain', 3);
INSERT INTO name VALUES (4, 'الْقُدُّوسُ', 'Al-Quddus', 'The Most Holy', 'Le Très Saint', 4);
INSERT INTO name VALUES (5, 'السَّلَامُ', 'As-Salam', '', 'La Paix', 5);
INSERT INTO name VALUES (6, 'الْمُؤْمِنُ', 'Al-Mu''min', 'The Giver of Security', 'Celui qui accorde la sécurité', 6);
INSERT INTO name VALUES (7, 'الْمُهَيْمِنُ', 'Al-Muhaymin', 'The Guardian', '', 7);
INSERT INTO name VALUES (8, 'الْعَزِيزُ', 'Al-Aziz', 'The Almighty', 'Le Tout-Puissant', 8);

-- Dua categories; duc_image names a drawable in res/drawable.
INSERT INTO dua_category VALUES (1, 'أذكار الصباح', 'Morning remembrance', 'Invocations du matin', 'dua_category_morning', 1);
INSERT INTO dua_category VALUES (2, 'أدعية السفر', 'Travel', 'Le voyage', 'dua_category_travel', 2);

-- Duas, two per category. The dua on returning from a journey has no notes.
INSERT INTO dua VALUES (1, 1, 'عند الصباح', 'On waking in the morning', 'Au lever du matin', 'أَصْبَحْنَا وَأَصْبَحَ الْمُلْكُ لِلَّهِ، وَالْحَمْدُ لِلَّهِ، لَا إِلَهَ إِلَّا اللَّهُ وَحْدَهُ لَا شَرِيكَ لَهُ، لَهُ الْمُلْكُ وَلَهُ الْحَمْدُ وَهُوَ عَلَى كُلِّ شَيْءٍ قَدِيرٌ', 'We have reached the morning and the whole dominion belongs to Allah, and all praise is for Allah. There is no god but Allah alone, with no partner. His is the dominion and His is the praise, and He has power over all things.', 'Nous voici au matin, et la royauté appartient à Allah, et la louange est à Allah. Il n''y a de divinité qu''Allah, Seul, sans associé. À Lui la royauté, à Lui la louange, et Il est capable de toute chose.', 'Asbahna wa asbahal-mulku lillah, walhamdu lillah, la ilaha illallahu wahdahu la shareeka lah, lahul-mulku wa lahul-hamd, wa huwa ''ala kulli shay''in qadeer', 'رواه مسلم، ويقال في المساء: أمسينا وأمسى الملك لله.', 'Reported by Muslim. In the evening one says: We have reached the evening.', 'Rapporté par Muslim. Le soir, on dit : Nous voici au soir.');
INSERT INTO dua VALUES (2, 1, 'الحفظ من كل ضر', 'Protection from all harm', 'Protection contre tout mal', 'بِسْمِ اللَّهِ الَّذِي لَا يَضُرُّ مَعَ اسْمِهِ شَيْءٌ فِي الْأَرْضِ وَلَا فِي السَّمَاءِ وَهُوَ السَّمِيعُ الْعَلِيمُ', 'In the name of Allah, with whose name nothing on earth or in the heavens can cause harm, and He is the All-Hearing, the All-Knowing.', 'Au nom d''Allah, avec le nom de qui rien sur terre ni dans le ciel ne peut nuire, et Il est Celui qui entend tout, Celui qui sait tout.', 'Bismillahil-ladhi la yadurru ma''as-mihi shay''un fil-ardi wa la fis-sama''i wa huwas-samee''ul-''aleem', 'ثلاث مرات صباحًا ومساءً. رواه أبو داود والترمذي.', 'Three times, morning and evening. Reported by Abu Dawud and at-Tirmidhi.', 'Trois fois, matin et soir. Rapporté par Abu Dawud et at-Tirmidhi.');
INSERT INTO dua VALUES (3, 2, 'عند ركوب وسيلة السفر', 'On boarding a means of travel', 'En montant dans un moyen de transport', 'سُبْحَانَ الَّذِي سَخَّرَ لَنَا هَذَا وَمَا كُنَّا لَهُ مُقْرِنِينَ، وَإِنَّا إِلَى رَبِّنَا لَمُنْقَلِبُونَ', 'Glory be to Him who has placed this at our service, for we could never have mastered it ourselves, and to our Lord we shall surely return.', 'Gloire à Celui qui a mis ceci à notre service, alors que nous n''étions pas capables de le maîtriser, et c''est vers notre Seigneur que nous retournerons.', 'Subhanal-ladhi sakhkhara lana hadha wa ma kunna lahu muqrineen, wa inna ila Rabbina lamunqaliboon', 'من سورة الزخرف، الآيتان 13 و14.', 'From Surat az-Zukhruf, verses 13 and 14.', 'De la sourate az-Zukhruf, versets 13 et 14.');
INSERT INTO dua VALUES (4, 2, 'عند الرجوع من السفر', 'On returning from a journey', 'Au retour de voyage', 'آيِبُونَ تَائِبُونَ عَابِدُونَ لِرَبِّنَا حَامِدُونَ', 'We return, repenting, worshipping and praising our Lord.', 'Nous revenons, repentants, adorant notre Seigneur et Le louant.', 'Ayiboona ta''iboona ''abidoona li-Rabbina hamidoon', '', '', '');
