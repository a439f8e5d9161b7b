-- The dictionary content of the app, made up for this project. SplashActivity runs these
-- statements into <internalDbPath>/ld_dictionary.db on the first start. lite = 1 marks free rows.

CREATE TABLE entity_category (category_id INTEGER PRIMARY KEY, category_name TEXT, order_sequence INTEGER);
-- getCategories reads 'category'; the joins read entity_category: one table under both names.
CREATE VIEW category AS SELECT category_id, category_name, order_sequence FROM entity_category ORDER BY order_sequence;
CREATE TABLE entity_subcategory (subcategory_id INTEGER PRIMARY KEY, subcategory_name TEXT, category_id INTEGER);
-- entity_id and entity_name stay the first two columns: select * readers take them by position.
CREATE TABLE entity_master (entity_id INTEGER PRIMARY KEY, entity_name TEXT, image TEXT, lite INTEGER, meaning TEXT, synonym TEXT, antonym TEXT, usage TEXT, phonetic TEXT, rhyming TEXT, root TEXT);
CREATE TABLE entity_subcategory_map (entity_id INTEGER, subcategory_id INTEGER, entity_name TEXT, lite INTEGER);
-- use_type 0: reading comprehension (passage_quiz rows, answers A to E); use_type 3: sentence order, category easy, medium or difficult.
CREATE TABLE passage_mstr (passage_id INTEGER PRIMARY KEY, passage TEXT, category TEXT, use_type INTEGER, lite INTEGER);
CREATE TABLE passage_quiz (question_id INTEGER PRIMARY KEY, passage_id INTEGER, question TEXT, opt_1 TEXT, opt_2 TEXT, opt_3 TEXT, opt_4 TEXT, opt_5 TEXT, answer TEXT);
-- A sentence using the right word, and the words it is confused with, separated by '/'.
CREATE TABLE passage_homonyms (homonym_id INTEGER PRIMARY KEY, passage TEXT, word TEXT, alternatives TEXT, lite INTEGER);
CREATE TABLE passage_jumble (jumble_id INTEGER PRIMARY KEY, answer TEXT, lite INTEGER);
CREATE TABLE topic (topic_name TEXT);
CREATE TABLE quote (quote_id INTEGER PRIMARY KEY, quote_text TEXT, author TEXT, category TEXT, subcategory TEXT);
-- The feature data sets (People, Inventions, Experiments) shown as picture grids.
CREATE TABLE feature_item (item_id INTEGER PRIMARY KEY, data_set TEXT, name TEXT, image TEXT, summary TEXT);
-- Facts of a feature item (link 0), and its groups of links to other items (link 1): 'name|item_id' joined by ','.
CREATE TABLE feature_detail (item_id INTEGER, label TEXT, value TEXT, link INTEGER);
-- Events by month (1 to 12) and kind: Event, Invention, Experiment, People.
CREATE TABLE event (event_id INTEGER PRIMARY KEY, event_type TEXT, month INTEGER, day INTEGER, title TEXT, description TEXT);
CREATE TABLE more_game (game_id INTEGER PRIMARY KEY, title TEXT, description TEXT, url TEXT);

INSERT INTO entity_category VALUES (1, 'Ideas and Change', 1), (2, 'Describing Words', 2), (3, 'Science and Nature', 3), (4, 'Society and Work', 4), (5, 'Feelings', 5), (6, 'Arts and Language', 6), (7, 'Word Origins', 7), (8, 'Word Eras', 8);
INSERT INTO entity_subcategory VALUES (11, 'thinking and reasoning', 1), (12, 'change and growth', 1), (21, 'character', 2), (22, 'size and amount', 2), (31, 'earth and sky', 3), (32, 'living things', 3), (41, 'business', 4), (42, 'law and government', 4), (51, 'positive feelings', 5), (52, 'negative feelings', 5), (61, 'writing and speech', 6), (62, 'music and art', 6), (71, 'latin', 7), (72, 'greek', 7), (73, 'french', 7), (74, 'old english', 7), (75, 'old norse', 7), (81, 'old english period', 8), (82, 'middle english', 8), (83, 'renaissance', 8), (84, 'enlightenment', 8), (85, 'modern era', 8);

INSERT INTO entity_master VALUES
(1, 'brave', NULL, 1, 'Ready to face danger or pain without showing fear.', 'bold, daring, fearless', 'timid, fearful', 'The brave firefighter carried the child out of the smoke.', '/breɪv/', 'cave', 'From French brave, through Italian bravo.'),
(2, 'timid', NULL, 1, 'Lacking courage or confidence; easily frightened.', 'shy, fearful, meek', 'brave, bold', 'The timid kitten hid under the sofa when guests arrived.', '/ˈtɪmɪd/', 'humid', 'Latin timidus, fearful.'),
(3, 'honest', NULL, 1, 'Telling the truth and never cheating or stealing.', 'truthful, sincere, frank', 'dishonest, deceitful', 'She gave an honest answer even though it cost her the prize.', '/ˈɒnɪst/', 'modest', 'Latin honestus, honourable.'),
(4, 'humble', NULL, 1, 'Not proud; thinking of yourself as no better than others.', 'modest, meek, unassuming', 'proud, arrogant', 'Despite her fame, the singer stayed humble and kind.', '/ˈhʌmbəl/', 'tumble', 'Latin humilis, low to the ground.'),
(5, 'diligent', NULL, 1, 'Working carefully and steadily to get a job done well.', 'hardworking, industrious, careful', 'lazy, careless', 'A diligent student reviews her notes every evening.', '/ˈdɪlɪdʒənt/', 'negligent', 'Latin diligere, to value highly.'),
(6, 'arrogant', NULL, 0, 'Behaving as if you are better or more important than others.', 'proud, haughty, conceited', 'humble, modest', 'The arrogant player refused to shake hands after the match.', '/ˈærəɡənt/', 'elegant', 'Latin arrogare, to claim for oneself.'),
(7, 'generous', NULL, 1, 'Happy to give more time, money or help than is needed.', 'giving, charitable, kind', 'selfish, stingy', 'Our generous neighbor shared vegetables from his garden.', '/ˈdʒenərəs/', 'numerous', 'Latin generosus, of noble birth.'),
(8, 'stingy', NULL, 0, 'Unwilling to spend or share money.', 'mean, miserly, tight', 'generous, lavish', 'The stingy landlord would not pay to fix the broken heater.', '/ˈstɪndʒi/', 'dingy', 'Perhaps from an old dialect word for a sting.'),
(9, 'cautious', NULL, 1, 'Careful to avoid danger or mistakes.', 'careful, wary, prudent', 'reckless, rash', 'A cautious driver slows down when the road is icy.', '/ˈkɔːʃəs/', 'nauseous', 'Latin cautio, caution.'),
(10, 'reckless', NULL, 1, 'Acting without thinking about danger or results.', 'rash, careless, heedless', 'cautious, careful', 'The reckless cyclist rode straight through the red light.', '/ˈrekləs/', 'feckless', 'Old English receleas, careless.'),
(11, 'patient', NULL, 1, 'Able to wait calmly without getting annoyed.', 'calm, tolerant, serene', 'impatient, restless', 'The patient teacher explained the rule a third time.', '/ˈpeɪʃənt/', 'ancient', 'Latin pati, to suffer or endure.'),
(12, 'loyal', NULL, 1, 'Firmly supporting a person, group or cause over time.', 'faithful, devoted, true', 'disloyal, fickle', 'The loyal dog waited at the door every afternoon.', '/ˈlɔɪəl/', 'royal', 'Old French loial, from Latin legalis.'),
(13, 'candid', NULL, 0, 'Saying what you really think in an open way.', 'frank, honest, blunt', 'guarded, evasive', 'His candid review pointed out every weak scene in the film.', '/ˈkændɪd/', NULL, 'Latin candidus, white or pure.'),
(14, 'meticulous', NULL, 0, 'Paying close attention to every small detail.', 'precise, thorough, careful', 'sloppy, careless', 'The meticulous editor checked every comma twice.', '/məˈtɪkjələs/', 'ridiculous', 'Latin meticulosus, fearful.'),
(15, 'courageous', NULL, 1, 'Showing the strength to do something frightening.', 'brave, bold, valiant', 'cowardly, timid', 'The courageous reporter kept asking hard questions.', '/kəˈreɪdʒəs/', 'outrageous', 'Old French corage, heart or spirit.'),
(16, 'benevolent', NULL, 0, 'Kind and wishing to do good for others.', 'kind, caring, charitable', 'cruel, malicious', 'A benevolent stranger paid for our bus tickets.', '/bəˈnevələnt/', 'malevolent', 'Latin bene, well, and volens, wishing.'),
(17, 'analyze', NULL, 1, 'Examine something in detail to understand it.', 'examine, study, inspect', 'ignore, overlook', 'Scientists analyze the water samples in a laboratory.', '/ˈænəlaɪz/', 'paralyze', 'Greek analysis, a breaking up.'),
(18, 'deduce', NULL, 1, 'Reach a conclusion by reasoning from facts.', 'infer, conclude, reason', NULL, 'From the muddy boots, she could deduce that he had been outside.', '/dɪˈdjuːs/', 'reduce', 'Latin deducere, to lead down.'),
(19, 'ponder', NULL, 1, 'Think about something carefully for a long time.', 'consider, reflect, muse', 'ignore', 'He sat by the lake to ponder his next move.', '/ˈpɒndər/', 'wander', 'Latin ponderare, to weigh.'),
(20, 'verify', NULL, 1, 'Check that something is true or correct.', 'confirm, check, prove', 'disprove, refute', 'Please verify your email address before you log in.', '/ˈverɪfaɪ/', 'terrify', 'Latin verus, true, and facere, to make.'),
(21, 'hypothesis', NULL, 1, 'An idea suggested as a starting point to be tested.', 'theory, guess, premise', 'fact', 'Her hypothesis was that plants grow faster with music.', '/haɪˈpɒθəsɪs/', NULL, 'Greek hypo, under, and thesis, placing.'),
(22, 'skeptical', NULL, 0, 'Not easily convinced; having doubts.', 'doubtful, dubious, wary', 'trusting, gullible', 'The judges were skeptical of his surprising claim.', '/ˈskeptɪkəl/', 'practical', 'Greek skeptikos, inquiring.'),
(23, 'evaluate', NULL, 0, 'Judge how good, useful or important something is.', 'assess, judge, appraise', 'ignore, neglect', 'The committee will evaluate each design next week.', '/ɪˈvæljueɪt/', NULL, 'French évaluer, to put a value on.'),
(24, 'comprehend', NULL, 1, 'Understand something completely.', 'grasp, understand, follow', 'misunderstand, misread', 'It took me a while to comprehend the new rules.', '/ˌkɒmprɪˈhend/', 'recommend', 'Latin comprehendere, to seize.'),
(25, 'contemplate', NULL, 0, 'Look at or think about something deeply.', 'consider, ponder, reflect', 'ignore, neglect', 'She would contemplate the stars from her balcony.', '/ˈkɒntəmpleɪt/', 'template', 'Latin contemplari, to observe.'),
(26, 'speculate', NULL, 1, 'Form ideas about something without firm evidence.', 'guess, surmise, wonder', 'know, prove', 'Fans love to speculate about the ending of the series.', '/ˈspekjuleɪt/', 'circulate', 'Latin speculari, to watch.'),
(27, 'expand', NULL, 1, 'Become or make larger.', 'grow, enlarge, widen', 'shrink, contract', 'The town plans to expand the library next year.', '/ɪkˈspænd/', 'demand', 'Latin expandere, to spread out.'),
(28, 'shrink', NULL, 1, 'Become smaller in size or amount.', 'contract, dwindle, reduce', 'grow, expand', 'Wool sweaters can shrink in hot water.', '/ʃrɪŋk/', 'drink', 'Old English scrincan.'),
(29, 'flourish', NULL, 1, 'Grow or develop well and strongly.', 'thrive, prosper, bloom', 'wither, decline', 'Tomatoes flourish in warm, sunny gardens.', '/ˈflʌrɪʃ/', 'nourish', 'Old French florir, from Latin flos, flower.'),
(30, 'wither', NULL, 0, 'Dry up and become weak, like a plant without water.', 'wilt, fade, shrivel', 'flourish, thrive, bloom', 'The roses began to wither after a week in the vase.', '/ˈwɪðər/', 'dither', 'Middle English widren, to dry up.'),
(31, 'transform', NULL, 1, 'Change completely in form or character.', 'convert, alter, change', 'preserve, keep', 'Fresh paint can transform a dull room.', '/trænsˈfɔːm/', 'conform', 'Latin trans, across, and formare, to shape.'),
(32, 'abate', NULL, 1, 'Become less strong or intense.', 'subside, lessen, wane', 'intensify, increase', 'We waited for the storm to abate before sailing.', '/əˈbeɪt/', 'debate', 'Old French abatre, to beat down.'),
(33, 'wane', NULL, 1, 'Gradually grow smaller or weaker.', 'fade, decline, ebb', 'wax, grow', 'Interest in the game began to wane by midnight.', '/weɪn/', 'rain', 'Old English wanian, to lessen.'),
(34, 'augment', NULL, 0, 'Make something bigger by adding to it.', 'increase, boost, enlarge', 'reduce, decrease', 'He took a night job to augment his income.', '/ɔːɡˈment/', 'segment', 'Latin augere, to increase.'),
(35, 'dwindle', NULL, 0, 'Slowly become smaller in number or size.', 'shrink, decline, diminish', 'grow, increase', 'Our supplies began to dwindle after the third day.', '/ˈdwɪndəl/', 'kindle', 'Old English dwinan, to waste away.'),
(36, 'evolve', NULL, 1, 'Develop gradually over a long time.', 'develop, grow, progress', 'regress, decline', 'Languages evolve as people invent new words.', '/ɪˈvɒlv/', 'resolve', 'Latin evolvere, to unroll.'),
(37, 'vast', NULL, 1, 'Extremely large in size or amount.', 'huge, immense, enormous', 'tiny, small', 'A vast desert stretched to the horizon.', '/vɑːst/', 'last', 'Latin vastus, empty or immense.'),
(38, 'tiny', NULL, 1, 'Very small.', 'small, little, minute', 'huge, vast', 'A tiny bird landed on the windowsill.', '/ˈtaɪni/', 'shiny', 'Middle English tine, very small.'),
(39, 'ample', NULL, 1, 'More than enough.', 'plenty, abundant, enough', 'scarce, meager', 'There is ample space for your bags in the hall.', '/ˈæmpəl/', 'sample', 'Latin amplus, large.'),
(40, 'scarce', NULL, 1, 'Hard to find because there is not much of it.', 'rare, scant, sparse', 'plentiful, ample', 'Fresh water becomes scarce in the dry season.', '/skeəs/', NULL, 'Old North French escars, scanty.'),
(41, 'abundant', NULL, 1, 'Existing in large quantities.', 'plentiful, ample, copious', 'scarce, sparse', 'Fish were abundant in the clear mountain lake.', '/əˈbʌndənt/', 'redundant', 'Latin abundare, to overflow.'),
(42, 'meager', NULL, 0, 'Small in amount and not enough.', 'scant, sparse, poor', 'ample, abundant', 'The travelers shared a meager meal of bread and tea.', '/ˈmiːɡər/', 'eager', 'Old French maigre, thin.'),
(43, 'immense', NULL, 1, 'Extremely large or great.', 'huge, vast, massive', 'tiny, minute', 'The whale was immense next to our little boat.', '/ɪˈmens/', 'intense', 'Latin immensus, unmeasured.'),
(44, 'negligible', NULL, 0, 'So small that it is not worth considering.', 'trivial, minor, slight', 'significant, major', 'The price difference between the two phones is negligible.', '/ˈneɡlɪdʒəbəl/', 'eligible', 'Latin neglegere, to disregard.'),
(45, 'substantial', NULL, 1, 'Large in size, value or importance.', 'large, sizable, major', 'minor, slight', 'She received a substantial reward for finding the wallet.', '/səbˈstænʃəl/', 'financial', 'Latin substantia, substance.'),
(46, 'colossal', NULL, 0, 'Extremely large, like a giant statue.', 'huge, giant, massive', 'tiny, minute', 'A colossal wave crashed over the harbor wall.', '/kəˈlɒsəl/', 'fossil', 'Greek kolossos, giant statue.'),
(47, 'eclipse', NULL, 1, 'A time when one object in space hides the light of another.', 'blackout, shadowing, darkening', NULL, 'Crowds gathered on the hill to watch the eclipse.', '/ɪˈklɪps/', 'ellipse', 'Greek ekleipsis, a failing.'),
(48, 'horizon', NULL, 1, 'The line where the earth or sea seems to meet the sky.', 'skyline, edge, vista', NULL, 'The sun sank slowly below the horizon.', '/həˈraɪzən/', NULL, 'Greek horizon kyklos, the bounding circle.'),
(49, 'erosion', NULL, 0, 'The slow wearing away of rock or soil by wind or water.', 'wearing, decay, weathering', 'buildup', 'Trees on the slope help prevent erosion.', '/ɪˈrəʊʒən/', 'explosion', 'Latin erodere, to gnaw away.'),
(50, 'tremor', NULL, 1, 'A small shaking movement of the ground.', 'quake, shudder, quiver', 'stillness', 'We felt a tremor during dinner, and the glasses rattled.', '/ˈtremər/', NULL, 'Latin tremere, to tremble.'),
(51, 'atmosphere', NULL, 1, 'The layer of gases around the earth.', 'air, sky, aura', NULL, 'Rockets must pass through the atmosphere to reach space.', '/ˈætməsfɪər/', 'biosphere', 'Greek atmos, vapor, and sphaira, ball.'),
(52, 'glacier', NULL, 0, 'A huge, slow-moving river of ice.', 'icecap, icefield, floe', NULL, 'The glacier has moved back a few meters every summer.', '/ˈɡlæsiər/', NULL, 'French glace, ice, from Latin glacies.'),
(53, 'habitat', NULL, 1, 'The natural home of an animal or plant.', 'home, territory, environment', NULL, 'The wetland is a habitat for herons and frogs.', '/ˈhæbɪtæt/', NULL, 'Latin habitat, it dwells.'),
(54, 'nocturnal', NULL, 1, 'Active at night rather than during the day.', 'nighttime, nightly, dark', 'diurnal', 'Owls are nocturnal hunters with silent wings.', '/nɒkˈtɜːnəl/', 'eternal', 'Latin nocturnus, of the night.'),
(55, 'predator', NULL, 1, 'An animal that hunts other animals for food.', 'hunter, killer, carnivore', 'prey, victim', 'The fox is a clever predator in the forest.', '/ˈpredətər/', NULL, 'Latin praedator, plunderer.'),
(56, 'dormant', NULL, 0, 'Alive but not active or growing for a time.', 'inactive, asleep, idle', 'active, awake', 'The seeds lie dormant in the soil until spring.', '/ˈdɔːmənt/', 'torment', 'French dormir, to sleep.'),
(57, 'camouflage', NULL, 0, 'Colors or patterns that help something hide.', 'disguise, cover, mask', 'exposure', 'The camouflage of the moth makes it hard to see on tree bark.', '/ˈkæməflɑːʒ/', NULL, 'French camoufler, to disguise.'),
(58, 'migrate', NULL, 1, 'Move from one region to another with the seasons.', 'travel, move, journey', 'stay, remain', 'Many birds migrate south before winter.', '/maɪˈɡreɪt/', 'great', 'Latin migrare, to move.'),
(59, 'profit', NULL, 1, 'Money gained after costs are paid.', 'gain, earnings, return', 'loss', 'The bakery made a small profit in its first year.', '/ˈprɒfɪt/', 'prophet', 'Latin profectus, progress.'),
(60, 'negotiate', NULL, 1, 'Discuss something to reach an agreement.', 'bargain, discuss, mediate', NULL, 'The workers will negotiate a new contract with the company.', '/nɪˈɡəʊʃieɪt/', NULL, 'Latin negotiari, to do business.'),
(61, 'lucrative', NULL, 0, 'Producing a lot of money.', 'profitable, rewarding, gainful', 'unprofitable', 'Selling ice cream on the beach can be lucrative in July.', '/ˈluːkrətɪv/', NULL, 'Latin lucrum, gain.'),
(62, 'invest', NULL, 1, 'Put money into something to earn more later.', 'fund, finance, sponsor', 'divest, withdraw', 'She chose to invest her savings in a small farm.', '/ɪnˈvest/', 'request', 'Latin investire, to clothe.'),
(63, 'entrepreneur', NULL, 0, 'A person who starts and runs a new business.', 'founder, tycoon, mogul', NULL, 'The young entrepreneur opened three shops in two years.', '/ˌɒntrəprəˈnɜːr/', NULL, 'French entreprendre, to undertake.'),
(64, 'bankrupt', NULL, 0, 'Unable to pay what you owe.', 'broke, insolvent, ruined', 'solvent, wealthy', 'The airline went bankrupt after losing its biggest client.', '/ˈbæŋkrʌpt/', NULL, 'French banqueroute, a broken bench.'),
(65, 'verdict', NULL, 1, 'The decision a jury or judge reaches in a trial.', 'ruling, decision, judgment', NULL, 'The jury returned its verdict after two days.', '/ˈvɜːdɪkt/', NULL, 'Latin vere dictum, truly said.'),
(66, 'legislation', NULL, 1, 'Laws made by a government.', 'laws, statutes, rules', NULL, 'New legislation bans plastic bags in the city.', '/ˌledʒɪsˈleɪʃən/', 'education', 'Latin legis latio, the proposing of a law.'),
(67, 'abolish', NULL, 1, 'Officially end a law or system.', 'end, cancel, scrap', 'establish, create', 'The council voted to abolish the parking fee.', '/əˈbɒlɪʃ/', 'polish', 'Latin abolere, to destroy.'),
(68, 'sovereign', NULL, 0, 'Having supreme power; fully independent.', 'supreme, royal, independent', 'dependent, subject', 'The island voted to become a sovereign state.', '/ˈsɒvrɪn/', NULL, 'Old French soverain, ruler.'),
(69, 'citizen', NULL, 1, 'A legal member of a country or town.', 'resident, national, native', 'foreigner, alien', 'Every citizen over eighteen may vote in the election.', '/ˈsɪtɪzən/', NULL, 'Old French citeien, city dweller.'),
(70, 'tyranny', NULL, 0, 'Cruel and unfair rule by one powerful person.', 'oppression, despotism, cruelty', 'democracy, freedom', 'The people rose up against years of tyranny.', '/ˈtɪrəni/', NULL, 'Greek tyrannos, absolute ruler.'),
(71, 'elated', NULL, 1, 'Extremely happy and excited.', 'joyful, thrilled, jubilant', 'dejected, sad', 'She was elated when her team won the final.', '/ɪˈleɪtɪd/', 'related', 'Latin elatus, lifted up.'),
(72, 'serene', NULL, 1, 'Calm and peaceful.', 'calm, tranquil, peaceful', 'agitated, anxious', 'The lake looked serene in the early morning light.', '/səˈriːn/', 'marine', 'Latin serenus, clear and calm.'),
(73, 'grateful', NULL, 1, 'Feeling thankful for something someone did.', 'thankful, obliged, appreciative', 'ungrateful', 'I am grateful for your help with the move.', '/ˈɡreɪtfəl/', 'hateful', 'Latin gratus, pleasing.'),
(74, 'content', NULL, 1, 'Happy and satisfied with what you have.', 'satisfied, pleased, happy', 'discontent, unhappy', 'The cat seemed content on the warm windowsill.', '/kənˈtent/', 'consent', 'Latin contentus, satisfied.'),
(75, 'euphoria', NULL, 0, 'A feeling of great happiness and excitement.', 'joy, bliss, ecstasy', 'misery, despair', 'A wave of euphoria swept the stadium after the goal.', '/juːˈfɔːriə/', NULL, 'Greek euphoros, bearing well.'),
(76, 'anxious', NULL, 1, 'Worried and nervous about what might happen.', 'worried, nervous, uneasy', 'calm, relaxed', 'He felt anxious before his driving test.', '/ˈæŋkʃəs/', NULL, 'Latin anxius, troubled.'),
(77, 'furious', NULL, 1, 'Extremely angry.', 'angry, livid, enraged', 'calm, pleased', 'The chef was furious when the delivery arrived late.', '/ˈfjʊəriəs/', 'curious', 'Latin furiosus, full of rage.'),
(78, 'gloomy', NULL, 1, 'Sad and without hope; also dark.', 'dismal, glum, somber', 'cheerful, bright', 'The gloomy weather kept everyone indoors.', '/ˈɡluːmi/', 'roomy', 'Middle English gloumen, to frown, a word of Norse kin.'),
(79, 'dejected', NULL, 0, 'Sad and disappointed.', 'downcast, glum, depressed', 'elated, cheerful', 'The dejected runner walked slowly off the track.', '/dɪˈdʒektɪd/', 'rejected', 'Latin deicere, to throw down.'),
(80, 'resentful', NULL, 0, 'Feeling bitter about being treated unfairly.', 'bitter, aggrieved, indignant', 'content, forgiving', 'He grew resentful when his idea was ignored again.', '/rɪˈzentfəl/', NULL, 'French ressentir, to feel strongly.'),
(81, 'eloquent', NULL, 1, 'Able to speak or write clearly and movingly.', 'fluent, articulate, expressive', 'inarticulate', 'Her eloquent speech brought the audience to its feet.', '/ˈeləkwənt/', NULL, 'Latin eloqui, to speak out.'),
(82, 'narrate', NULL, 1, 'Tell a story or describe events as they happen.', 'tell, recount, relate', NULL, 'The old sailor liked to narrate his adventures at sea.', '/nəˈreɪt/', 'berate', 'Latin narrare, to relate.'),
(83, 'concise', NULL, 1, 'Giving much information in few words.', 'brief, short, terse', 'wordy, lengthy', 'Write a concise summary of no more than fifty words.', '/kənˈsaɪs/', 'precise', 'Latin concisus, cut off.'),
(84, 'verbose', NULL, 0, 'Using more words than are needed.', 'wordy, longwinded, prolix', 'concise, brief', 'The verbose report repeated the same point on every page.', '/vɜːˈbəʊs/', 'morose', 'Latin verbosus, full of words.'),
(85, 'ambiguous', NULL, 1, 'Having more than one possible meaning.', 'unclear, vague, cryptic', 'clear, explicit', 'The sign was ambiguous, so we took the wrong road.', '/æmˈbɪɡjuəs/', NULL, 'Latin ambiguus, doubtful.'),
(86, 'anecdote', NULL, 0, 'A short, amusing story about a real event.', 'story, tale, yarn', NULL, 'Grandpa told an anecdote about his first job.', '/ˈænɪkdəʊt/', 'antidote', 'Greek anekdota, things not published.'),
(87, 'harmony', NULL, 1, 'A pleasing combination of sounds or parts.', 'accord, unity, balance', 'discord, conflict', 'The choir sang in perfect harmony.', '/ˈhɑːməni/', NULL, 'Greek harmonia, a joining.'),
(88, 'melody', NULL, 1, 'A tune made of a sequence of notes.', 'tune, air, song', NULL, 'She hummed a cheerful melody while she painted.', '/ˈmelədi/', NULL, 'Greek melodia, singing.'),
(89, 'sculpture', NULL, 1, 'A work of art carved or shaped in three dimensions.', 'statue, carving, figure', NULL, 'The park has a bronze sculpture of a running horse.', '/ˈskʌlptʃər/', NULL, 'Latin sculpere, to carve.'),
(90, 'masterpiece', NULL, 0, 'An excellent piece of work; the best of its kind.', 'classic, gem, treasure', 'failure', 'Many critics call the novel her masterpiece.', '/ˈmɑːstəpiːs/', NULL, 'Old English maegester, master, joined with piece.'),
(91, 'improvise', NULL, 0, 'Create or perform something without preparing.', 'adlib, invent, devise', 'rehearse, plan', 'The pianist had to improvise when the music blew away.', '/ˈɪmprəvaɪz/', 'compromise', 'Latin improvisus, unforeseen.'),
(92, 'aesthetic', NULL, 0, 'Concerned with beauty and how things look.', 'artistic, visual, tasteful', 'ugly', 'The new bridge is practical, but its aesthetic appeal is weak.', '/iːsˈθetɪk/', 'athletic', 'Greek aisthetikos, of the senses.'),
(93, 'rugged', NULL, 1, 'Rough, strong and uneven.', 'rough, rocky, sturdy', 'smooth, delicate', 'They hiked along the rugged coast all afternoon.', '/ˈrʌɡɪd/', NULL, 'Old Norse rugga, to rock.'),
(94, 'ransack', NULL, 0, 'Search a place roughly, making a mess.', 'raid, plunder, loot', 'tidy, organize', 'Burglars had come to ransack the empty house.', '/ˈrænsæk/', NULL, 'Old Norse rannsaka, to search a house.'),
(95, 'awkward', NULL, 1, 'Clumsy, or causing embarrassment.', 'clumsy, ungainly, uneasy', 'graceful, elegant', 'There was an awkward silence after his joke.', '/ˈɔːkwəd/', NULL, 'Old Norse afugr, turned the wrong way.'),
(96, 'bask', NULL, 1, 'Lie in warm light and enjoy it.', 'sunbathe, lounge, relax', NULL, 'Lizards bask on warm rocks in the morning.', '/bɑːsk/', 'task', 'Old Norse bathask, to bathe oneself.'),
(97, 'thrive', NULL, 1, 'Grow strongly and do well.', 'flourish, prosper, bloom', 'wither, fail', 'Cacti thrive in hot, dry places.', '/θraɪv/', 'drive', 'Old Norse thrifask, to grasp for oneself.'),
(98, 'perseverance', NULL, 1, 'Continued effort to do something even when it is hard.', 'tenacity, grit, resolve', 'laziness, idleness', 'Learning the violin takes years of perseverance.', '/ˌpɜːsɪˈvɪərəns/', 'interference', 'Latin perseverare, to persist.'),
(99, 'collaborate', NULL, 1, 'Work together with others to make or do something.', 'cooperate, unite, partner', 'compete, oppose', 'The two schools collaborate on a science fair each spring.', '/kəˈlæbəreɪt/', 'elaborate', 'Latin collaborare, to labor together.'),
(100, 'procrastinate', NULL, 1, 'Put off doing something until later.', 'delay, postpone, stall', 'hurry, act', 'If you procrastinate, the essay will be rushed.', '/prəˈkræstɪneɪt/', NULL, 'Latin cras, tomorrow.'),
(101, 'spontaneous', NULL, 1, 'Done suddenly, without planning.', 'impulsive, unplanned, natural', 'planned, deliberate', 'The crowd burst into spontaneous applause.', '/spɒnˈteɪniəs/', 'instantaneous', 'Latin sponte, of its own accord.'),
(102, 'inevitable', NULL, 1, 'Certain to happen; impossible to avoid.', 'certain, unavoidable, sure', 'avoidable, uncertain', 'With no rain for months, a poor harvest was inevitable.', '/ɪnˈevɪtəbəl/', NULL, 'Latin inevitabilis, unavoidable.'),
(103, 'biodiversity', NULL, 1, 'The variety of living things in one place.', 'variety, diversity, richness', 'uniformity', 'Rainforests are famous for their biodiversity.', '/ˌbaɪəʊdaɪˈvɜːsəti/', NULL, 'Greek bios, life, and Latin diversitas, variety.');

-- Each word sits in a theme, an origin (category 7) and an era (category 8).
INSERT INTO entity_subcategory_map SELECT entity_id, 11, entity_name, lite FROM entity_master WHERE entity_id IN (17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 100, 102);
INSERT INTO entity_subcategory_map SELECT entity_id, 12, entity_name, lite FROM entity_master WHERE entity_id IN (27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 97);
INSERT INTO entity_subcategory_map SELECT entity_id, 21, entity_name, lite FROM entity_master WHERE entity_id IN (1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 95, 98, 101);
INSERT INTO entity_subcategory_map SELECT entity_id, 22, entity_name, lite FROM entity_master WHERE entity_id IN (37, 38, 39, 40, 41, 42, 43, 44, 45, 46);
INSERT INTO entity_subcategory_map SELECT entity_id, 31, entity_name, lite FROM entity_master WHERE entity_id IN (47, 48, 49, 50, 51, 52, 93);
INSERT INTO entity_subcategory_map SELECT entity_id, 32, entity_name, lite FROM entity_master WHERE entity_id IN (53, 54, 55, 56, 57, 58, 96, 103);
INSERT INTO entity_subcategory_map SELECT entity_id, 41, entity_name, lite FROM entity_master WHERE entity_id IN (59, 60, 61, 62, 63, 64, 99);
INSERT INTO entity_subcategory_map SELECT entity_id, 42, entity_name, lite FROM entity_master WHERE entity_id IN (65, 66, 67, 68, 69, 70, 94);
INSERT INTO entity_subcategory_map SELECT entity_id, 51, entity_name, lite FROM entity_master WHERE entity_id IN (71, 72, 73, 74, 75);
INSERT INTO entity_subcategory_map SELECT entity_id, 52, entity_name, lite FROM entity_master WHERE entity_id IN (76, 77, 78, 79, 80);
INSERT INTO entity_subcategory_map SELECT entity_id, 61, entity_name, lite FROM entity_master WHERE entity_id IN (81, 82, 83, 84, 85, 86);
INSERT INTO entity_subcategory_map SELECT entity_id, 62, entity_name, lite FROM entity_master WHERE entity_id IN (87, 88, 89, 90, 91, 92);
INSERT INTO entity_subcategory_map SELECT entity_id, 71, entity_name, lite FROM entity_master WHERE entity_id IN (2, 3, 4, 5, 6, 7, 9, 11, 13, 14, 16, 18, 19, 20, 24, 25, 26, 27, 31, 34, 36, 37, 39, 41, 43, 44, 45, 49, 50, 53, 54, 55, 58, 59, 60, 61, 62, 65, 66, 67, 71, 72, 73, 74, 76, 77, 79, 81, 82, 83, 84, 85, 89, 91, 98, 99, 100, 101, 102);
INSERT INTO entity_subcategory_map SELECT entity_id, 72, entity_name, lite FROM entity_master WHERE entity_id IN (17, 21, 22, 46, 47, 48, 51, 70, 75, 86, 87, 88, 92, 103);
INSERT INTO entity_subcategory_map SELECT entity_id, 73, entity_name, lite FROM entity_master WHERE entity_id IN (1, 12, 15, 23, 29, 32, 40, 42, 52, 56, 57, 63, 64, 68, 69, 80);
INSERT INTO entity_subcategory_map SELECT entity_id, 74, entity_name, lite FROM entity_master WHERE entity_id IN (8, 10, 28, 30, 33, 35, 38, 90);
INSERT INTO entity_subcategory_map SELECT entity_id, 75, entity_name, lite FROM entity_master WHERE entity_id IN (78, 93, 94, 95, 96, 97);
INSERT INTO entity_subcategory_map SELECT entity_id, 81, entity_name, lite FROM entity_master WHERE entity_id IN (10, 28, 33);
INSERT INTO entity_subcategory_map SELECT entity_id, 82, entity_name, lite FROM entity_master WHERE entity_id IN (1, 3, 4, 5, 6, 11, 15, 16, 18, 19, 20, 24, 27, 29, 30, 31, 32, 34, 39, 40, 41, 42, 43, 45, 47, 48, 50, 54, 56, 59, 61, 65, 67, 68, 69, 70, 74, 77, 81, 87, 88, 89, 93, 94, 95, 96, 97, 98, 102);
INSERT INTO entity_subcategory_map SELECT entity_id, 83, entity_name, lite FROM entity_master WHERE entity_id IN (2, 7, 8, 9, 12, 14, 17, 21, 25, 26, 35, 37, 38, 49, 60, 62, 64, 71, 72, 73, 76, 78, 79, 80, 83, 85, 90, 100);
INSERT INTO entity_subcategory_map SELECT entity_id, 84, entity_name, lite FROM entity_master WHERE entity_id IN (13, 22, 36, 46, 51, 52, 53, 58, 66, 75, 82, 84, 86, 92, 101);
INSERT INTO entity_subcategory_map SELECT entity_id, 85, entity_name, lite FROM entity_master WHERE entity_id IN (23, 44, 55, 57, 63, 91, 99, 103);

INSERT INTO passage_mstr VALUES
(1, 'When a honeybee finds a good patch of flowers, it returns to the hive and performs a short dance. The direction of the dance tells the other bees which way to fly, and its length tells them how far to go. In this way a single scout can guide hundreds of workers to the food it has found.', 'reading', 0, 1),
(2, 'Long before refrigerators, people kept meat and fish from spoiling by packing them in salt. Because salt was so useful, traders carried it across deserts and mountains, and some towns grew rich by controlling the roads it traveled on. In several languages the word for a worker''s pay is still linked to an old word for salt.', 'reading', 0, 1),
(3, 'Some ocean creatures make their own light through a chemical reaction inside their bodies. Deep below the surface, where sunlight never reaches, this glow can attract a mate, confuse a hunter or lure small prey within reach. Sailors once reported seas that shone blue at night, a sight caused by billions of tiny glowing organisms stirred up by the waves.', 'reading', 0, 0),
(4, 'Early farmers watched the stars to know when to plant and when to harvest. Over many generations they grouped bright stars into shapes and named them after figures from their own stories. These star patterns worked as a calendar and a compass at the same time, helping travelers cross open land at night.', 'reading', 0, 0),
(5, 'P: Then I walked to the park with my dog.' || char(10) || 'Q: I woke up early on Saturday.' || char(10) || 'R: We came home just before the rain started.' || char(10) || 'S: I made a cup of tea and toast.', 'easy', 3, 1),
(6, 'P: By July the stems were taller than her.' || char(10) || 'Q: She watered them every evening.' || char(10) || 'R: In autumn she saved seeds for next year.' || char(10) || 'S: Maya planted sunflower seeds in May.', 'easy', 3, 1),
(7, 'P: I reached class just as the bell rang.' || char(10) || 'Q: The bus was late this morning.' || char(10) || 'R: My teacher smiled and said nothing.' || char(10) || 'S: So I ran the last part of the way.', 'easy', 3, 1),
(8, 'P: We tried every door in the house.' || char(10) || 'Q: At last it opened a small wooden box in the attic.' || char(10) || 'R: Grandma found an old key in a drawer.' || char(10) || 'S: Nobody knew which lock it opened.', 'easy', 3, 0),
(9, 'P: Their purpose is still the same: sharing useful things with everyone.' || char(10) || 'Q: Today some even lend tools, seeds and musical instruments.' || char(10) || 'R: Libraries once lent only printed books.' || char(10) || 'S: As technology changed, many began to offer music and films.', 'medium', 3, 1),
(10, 'P: Eventually the pressure is released in an eruption.' || char(10) || 'Q: Over time, layers of cooled lava build the mountain higher.' || char(10) || 'R: Pressure builds as gas collects in the rock.' || char(10) || 'S: A volcano forms where melted rock rises from deep inside the earth.', 'medium', 3, 1),
(11, 'P: However, they rely mainly on sound to hunt at night.' || char(10) || 'Q: Most people think of bats as blind.' || char(10) || 'R: They send out calls and listen for the echoes that bounce back.' || char(10) || 'S: In fact, many bats can see quite well.', 'medium', 3, 1),
(12, 'P: Later designs added pedals to the front wheel.' || char(10) || 'Q: The first bicycles had no pedals at all.' || char(10) || 'R: Chains and equal wheels came last, giving us the modern bicycle.' || char(10) || 'S: Riders pushed themselves along with their feet.', 'medium', 3, 0),
(13, 'P: When water grows too warm, the corals lose the algae that feed them.' || char(10) || 'Q: Yet they shelter a remarkable share of all sea life.' || char(10) || 'R: Without those partners, the reef turns white and may slowly starve.' || char(10) || 'S: Coral reefs cover a tiny part of the ocean floor.', 'difficult', 3, 1),
(14, 'P: The pendulum, swinging at a steady rate, changed that.' || char(10) || 'Q: Early clocks were driven by falling weights.' || char(10) || 'R: With it, clocks finally kept time closely enough for daily life to follow them.' || char(10) || 'S: Their accuracy was poor, drifting by many minutes a day.', 'difficult', 3, 1),
(15, 'P: A poem, however, depends on sound, rhythm and double meanings.' || char(10) || 'Q: The translator must therefore choose which of these to keep and which to lose.' || char(10) || 'R: Translating a poem is harder than translating a manual.' || char(10) || 'S: A manual only needs its facts carried over correctly.', 'difficult', 3, 1),
(16, 'P: At night they slowly release it, keeping the air warm.' || char(10) || 'Q: Cities are often several degrees warmer than the countryside around them.' || char(10) || 'R: Planting trees and painting roofs white can reduce this effect.' || char(10) || 'S: Dark roofs and roads absorb heat during the day.', 'difficult', 3, 0);
INSERT INTO passage_quiz VALUES
(1, 1, 'What does the direction of the dance show?', 'How far away the flowers are', 'Which way to fly', 'How many bees should go', 'What kind of flower it is', 'When to leave the hive', 'B'),
(2, 1, 'Who performs the dance?', 'The queen', 'A young worker that never leaves the hive', 'A scout that has found flowers', 'Every bee in the hive', 'A guard at the entrance', 'C'),
(3, 1, 'The word "patch" in the passage is closest in meaning to', 'hole', 'small area', 'repair', 'path', 'wall', 'B'),
(4, 2, 'Why was salt valuable?', 'It was found only in one country.', 'It kept food from spoiling.', 'It was used as paint.', 'It made roads stronger.', NULL, 'B'),
(5, 2, 'How did some towns grow rich?', 'By fishing', 'By mining gold', 'By controlling the roads salt traveled on', 'By building ships', NULL, 'C'),
(6, 2, 'What does the last sentence suggest?', 'Salt was once linked to wages.', 'Workers disliked salt.', 'Salt is no longer used.', 'Languages have no word for pay.', NULL, 'A'),
(7, 3, 'Where does the light come from?', 'Reflected moonlight', 'A chemical reaction in the body', 'The warm sea floor', 'Lightning at sea', 'The sun', 'B'),
(8, 3, 'Which use of the glow is NOT mentioned?', 'Attracting a mate', 'Confusing a hunter', 'Luring prey', 'Keeping warm', NULL, 'D'),
(9, 3, 'What made the sea shine blue?', 'Tiny glowing organisms', 'Lanterns on ships', 'Blue rocks on the sea floor', 'Storm clouds', NULL, 'A'),
(10, 4, 'Why did early farmers watch the stars?', 'To predict storms', 'To know when to plant and harvest', 'To find water', 'To keep track of their animals', NULL, 'B'),
(11, 4, 'The star patterns worked as', 'a calendar only', 'a lamp and a road', 'a clock and a map', 'a calendar and a compass', NULL, 'D'),
(12, 4, 'Where did the names of the star shapes come from?', 'The farmers'' own stories', 'Traders from far away', 'Old books', 'A king''s order', NULL, 'A'),
(13, 5, 'Which order of the sentences makes the best paragraph?', 'Q S P R', 'S Q P R', 'Q P S R', 'P Q S R', NULL, 'A'),
(14, 6, 'Which order of the sentences makes the best paragraph?', 'S P Q R', 'Q S P R', 'S Q P R', 'S Q R P', NULL, 'C'),
(15, 7, 'Which order of the sentences makes the best paragraph?', 'Q P S R', 'S Q P R', 'Q S R P', 'Q S P R', NULL, 'D'),
(16, 8, 'Which order of the sentences makes the best paragraph?', 'R S P Q', 'R P S Q', 'S R P Q', 'R S Q P', NULL, 'A'),
(17, 9, 'Which order of the sentences makes the best paragraph?', 'R Q S P', 'R S Q P', 'S R Q P', 'R S P Q', NULL, 'B'),
(18, 10, 'Which order of the sentences makes the best paragraph?', 'S R Q P', 'R S P Q', 'S R P Q', 'S P R Q', NULL, 'C'),
(19, 11, 'Which order of the sentences makes the best paragraph?', 'Q P S R', 'S Q P R', 'Q S R P', 'Q S P R', NULL, 'D'),
(20, 12, 'Which order of the sentences makes the best paragraph?', 'Q S P R', 'Q P S R', 'S Q P R', 'Q S R P', NULL, 'A'),
(21, 13, 'Which order of the sentences makes the best paragraph?', 'S P Q R', 'S Q P R', 'Q S P R', 'S Q R P', NULL, 'B'),
(22, 14, 'Which order of the sentences makes the best paragraph?', 'Q P S R', 'S Q P R', 'Q S P R', 'Q S R P', NULL, 'C'),
(23, 15, 'Which order of the sentences makes the best paragraph?', 'R P S Q', 'S R P Q', 'R S Q P', 'R S P Q', NULL, 'D'),
(24, 16, 'Which order of the sentences makes the best paragraph?', 'Q S P R', 'Q P S R', 'S Q P R', 'Q S R P', NULL, 'A');

INSERT INTO passage_homonyms VALUES
(1, 'Please do not lose your ticket before the show.', 'lose', 'loose', 1),
(2, 'The library is quiet in the early morning.', 'quiet', 'quite', 1),
(3, 'We ate a slice of chocolate dessert after dinner.', 'dessert', 'desert', 1),
(4, 'Their dog barks at the mail carrier.' || char(10) || 'Their neighbors do not seem to mind.', 'their', 'there/they''re', 1),
(5, 'The bread recipe needs two cups of flour.', 'flour', 'flower', 1),
(6, 'She wore a red belt around her waist.', 'waist', 'waste', 1),
(7, 'Turn right at the bakery and walk for five minutes.', 'right', 'write/rite', 1),
(8, 'Can you hear the birds singing outside?', 'hear', 'here', 1),
(9, 'The principal welcomed the new students in the hall.', 'principal', 'principle', 1),
(10, 'I will accept your invitation with pleasure.', 'accept', 'except', 1),
(11, 'The loud music began to affect his sleep.', 'affect', 'effect', 1),
(12, 'Write your name at the top of the page.', 'write', 'right/rite', 1),
(13, 'A bear was seen near the camp last night.', 'bear', 'bare', 1),
(14, 'There is a hole in my bucket.' || char(10) || 'The water runs out of the hole.', 'hole', 'whole', 1),
(15, 'We need new stationery, such as pens and envelopes.', 'stationery', 'stationary', 1),
(16, 'The weather was too stormy for the picnic.', 'weather', 'whether', 0),
(17, 'The shop has a big sale on winter coats.', 'sale', 'sail', 0),
(18, 'The team felt a deep sense of peace after the long match.', 'peace', 'piece', 0),
(19, 'Your friend paid you a lovely compliment on your drawing.', 'compliment', 'complement', 0),
(20, 'The council will meet on Monday to discuss the new park.', 'council', 'counsel', 0),
(21, 'He tried to brake before the car reached the corner.', 'brake', 'break', 0),
(22, 'It was a fair price for such a fine old chair.', 'fair', 'fare', 0),
(23, 'They''re coming over for lunch tomorrow.' || char(10) || 'Mom is baking a pie for them.', 'they''re', 'their/there', 0),
(24, 'The wind blew the leaves across the yard.', 'blew', 'blue', 0),
(25, 'From the ridge we could see the site of the old castle.', 'site', 'sight/cite', 0);
INSERT INTO passage_jumble VALUES
(1, 'She reads a book every night.', 1),
(2, 'My brother plays football after school.', 1),
(3, 'We visited the museum on Sunday.', 1),
(4, 'The train leaves at seven o''clock.', 1),
(5, 'Please close the window before you leave.', 1),
(6, 'Birds build nests in the spring.', 1),
(7, 'He forgot his umbrella at home.', 1),
(8, 'The baker sells fresh bread every morning.', 1),
(9, 'Our teacher gave us extra homework.', 1),
(10, 'I drink a glass of milk daily.', 1),
(11, 'They painted the fence bright green.', 1),
(12, 'The river flows into the sea.', 1),
(13, 'My grandmother knits warm woolen scarves.', 1),
(14, 'Tom found a coin under the bench.', 1),
(15, 'We planted tomatoes in the garden.', 1),
(16, 'Although it rained, the match continued.', 0),
(17, 'The scientist carefully recorded every result.', 0),
(18, 'Few travelers expected such a beautiful valley.', 0),
(19, 'Despite the noise, the baby slept peacefully.', 0),
(20, 'The committee postponed its decision until spring.', 0),
(21, 'Her patience finally earned everyone''s respect.', 0),
(22, 'Quietly, the fox crept toward the henhouse.', 0),
(23, 'The museum displays ancient coins and pottery.', 0),
(24, 'Without a map, we relied on the stars.', 0),
(25, 'His generous donation funded the new library.', 0);

INSERT INTO topic VALUES ('Describe your favorite place to relax'), ('A book that changed your mind'), ('The best advice you have received'), ('Should homework be optional?'), ('Your ideal weekend'), ('A skill you would like to learn'), ('Life in a city or in the countryside'), ('A person you admire');
INSERT INTO quote VALUES
(1, 'A quiet mind hears what a busy one misses.', 'Ana Whitlow', 'Quotes', 'Wisdom'),
(2, 'Ask the river before you cross it, and listen to its answer.', 'Old saying', 'Quotes', 'Wisdom'),
(3, 'Patience is the slowest road and the surest.', 'Tomas Vale', 'Quotes', 'Wisdom'),
(4, 'Kind words cost nothing and buy a great deal.', 'Jon Ellery', 'Quotes', 'Wisdom'),
(5, 'Every mistake is a lesson that has paid in advance.', 'Mira Okafor', 'Quotes', 'Learning'),
(6, 'Read widely, and your words will never run dry.', 'Ana Whitlow', 'Quotes', 'Learning'),
(7, 'The best question is the one you were afraid to ask.', 'Jon Ellery', 'Quotes', 'Learning'),
(8, 'Courage is fear that has decided to keep walking.', 'Mira Okafor', 'Quotes', 'Courage'),
(9, 'Small steps taken bravely still cross mountains.', 'Old saying', 'Quotes', 'Courage'),
(10, 'Speak the truth kindly, but speak it.', 'Tomas Vale', 'Quotes', 'Courage');
INSERT INTO feature_item VALUES
(1, 'People', 'Marie Curie', 'people_curie.png', 'Physicist and chemist who studied radioactivity and won two Nobel Prizes.'),
(2, 'People', 'Isaac Newton', 'people_newton.png', 'Mathematician who described the laws of motion and gravity.'),
(3, 'People', 'Ada Lovelace', 'people_lovelace.png', 'Wrote what many call the first computer program, for a machine that was never finished.'),
(4, 'People', 'Leonardo da Vinci', 'people_leonardo.png', 'Painter and inventor whose notebooks are full of machines and studies of nature.'),
(5, 'People', 'Nikola Tesla', 'people_tesla.png', 'Engineer known for his work on alternating current.'),
(6, 'People', 'Rosalind Franklin', 'people_franklin.png', 'Scientist whose X-ray images helped reveal the shape of DNA.'),
(7, 'Inventions', 'Printing Press', 'invention_press.png', 'Made it possible to copy books quickly, spreading reading far and wide.'),
(8, 'Inventions', 'Telephone', 'invention_telephone.png', 'Carries the human voice over wires as electric signals.'),
(9, 'Inventions', 'Light Bulb', 'invention_bulb.png', 'Turns electricity into steady light for homes and streets.'),
(10, 'Inventions', 'Steam Engine', 'invention_steam.png', 'Uses the force of steam to drive wheels and machines.'),
(11, 'Experiments', 'Prism and Light', 'experiment_prism.png', 'A glass prism splits white light into a band of colors.'),
(12, 'Experiments', 'Floating Egg', 'experiment_egg.png', 'An egg sinks in fresh water but floats once enough salt is stirred in.'),
(13, 'Experiments', 'Pendulum Swing', 'experiment_pendulum.png', 'A longer string makes a pendulum swing more slowly.');
INSERT INTO feature_detail VALUES
(1, 'Born', '1867, Warsaw', 0), (1, 'Field', 'Physics and chemistry', 0),
(2, 'Born', '1643, Woolsthorpe', 0), (2, 'Field', 'Mathematics and physics', 0), (2, 'Experiments', 'Prism and Light|11', 1),
(3, 'Born', '1815, London', 0), (3, 'Field', 'Mathematics', 0),
(4, 'Born', '1452, Vinci', 0), (4, 'Field', 'Painting, engineering and anatomy', 0),
(5, 'Born', '1856, Smiljan', 0), (5, 'Field', 'Electrical engineering', 0), (5, 'Website', 'https://en.wikipedia.org/wiki/Nikola_Tesla', 1),
(6, 'Born', '1920, London', 0), (6, 'Field', 'Chemistry and X-ray crystallography', 0),
(7, 'Year', 'About 1440', 0), (7, 'Inventor', 'Johannes Gutenberg', 1),
(8, 'Year', '1876', 0), (8, 'Inventor', 'Alexander Graham Bell', 1),
(9, 'Year', '1879', 0), (10, 'Year', '1712', 0),
(11, 'Topic', 'Light and colour', 0), (11, 'People', 'Isaac Newton|2', 1),
(12, 'Topic', 'Density', 0), (13, 'Topic', 'Motion', 0);
INSERT INTO event VALUES
(1, 'Event', 1, 1, 'New Year''s Day', 'The first day of the year in the Gregorian calendar.'),
(2, 'Event', 2, 21, 'International Mother Language Day', 'A day that celebrates the many languages of the world.'),
(3, 'Event', 3, 20, 'March Equinox', 'Day and night are close to equal in length all over the globe.'),
(4, 'Invention', 3, 10, 'First Telephone Call', 'In 1876 a voice was carried by telephone from one room to another.'),
(5, 'Event', 4, 22, 'Earth Day', 'People around the world hold events to protect the environment.'),
(6, 'Event', 5, 20, 'World Bee Day', 'A day to recognize the work of bees and other pollinators.'),
(7, 'Event', 6, 21, 'June Solstice', 'The longest day of the year in the Northern Hemisphere.'),
(8, 'Event', 7, 20, 'First Moon Landing', 'In 1969 two astronauts became the first people to walk on the Moon.'),
(9, 'Event', 8, 12, 'International Youth Day', 'A day that draws attention to the lives of young people.'),
(10, 'Event', 9, 8, 'International Literacy Day', 'A day that reminds everyone how much reading and writing matter.'),
(11, 'Event', 10, 5, 'World Teachers'' Day', 'A day to thank teachers for their work.'),
(12, 'Event', 11, 13, 'World Kindness Day', 'A day that encourages small acts of kindness.'),
(13, 'Experiment', 11, 8, 'X-rays Discovered', 'In 1895 a physicist noticed rays that could pass through paper and skin.'),
(14, 'People', 11, 7, 'Marie Curie Born', 'The future double Nobel Prize winner was born in 1867.'),
(15, 'People', 12, 10, 'Ada Lovelace Born', 'The mathematician who wrote about computing machines was born in 1815.'),
(16, 'Event', 12, 21, 'December Solstice', 'The shortest day of the year in the Northern Hemisphere.');
INSERT INTO more_game VALUES (1, 'Word Scramble', 'Put the letters back in order before the time runs out.', 'https://play.google.com/store/apps/developer?id=YOUR_DEVELOPER_ID'), (2, 'Army of Synonyms', 'Gather every word that means the same as the one shown.', 'https://play.google.com/store/apps/developer?id=YOUR_DEVELOPER_ID'), (3, 'Guess the Word', 'Find the word from its meaning, one letter at a time.', 'https://play.google.com/store/apps/developer?id=YOUR_DEVELOPER_ID');
