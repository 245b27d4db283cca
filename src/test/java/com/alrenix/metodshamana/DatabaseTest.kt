/*
 * Robolectric tests of the app's Room database: migrating old database files up to version 5,
 * inserting, updating and deleting each entity, the day queries, the start cost bounds, the day
 * keys and the daily interval check. Each test gets the database and repositories through koin and
 * blocks on their Rx results on the io scheduler with awaitOnIo and getOnIo. It then reads back
 * what was stored with rows, which runs raw SQL on the same open database. oldDatabase has to run
 * before the first koin lookup that opens the database, because the file it writes is the one that
 * gets migrated.
 */
package com.alrenix.metodshamana

import android.database.sqlite.SQLiteDatabase
import com.alrenix.metodshamana.common.BaseLocalRepositoryInterface
import com.alrenix.metodshamana.database.AppDatabase
import com.alrenix.metodshamana.database.entity.Cigarette
import com.alrenix.metodshamana.database.entity.CigaretteInterval
import com.alrenix.metodshamana.database.entity.StartCost
import com.alrenix.metodshamana.database.entity.Strength
import com.alrenix.metodshamana.database.entity.Weakness
import com.alrenix.metodshamana.repositories.cigaretteIntervals.local.CigaretteIntervalsLocalRepInterface
import com.alrenix.metodshamana.repositories.cigarettes.local.CigarettesLocalRepInterface
import com.alrenix.metodshamana.repositories.startCost.local.StartCostLocalRepInterface
import com.alrenix.metodshamana.repositories.strength.local.StrengthLocalRepInterface
import com.alrenix.metodshamana.repositories.weaknesses.local.WeaknessesLocalRepInterface
import com.alrenix.metodshamana.useCases.CheckIntervalsUseCase
import com.alrenix.metodshamana.utils.extentions.fromKey
import com.alrenix.metodshamana.utils.extentions.toKey
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** Room refuses the main thread, so the tests run the app's database work on an io thread. */
fun Completable.awaitOnIo() = subscribeOn(Schedulers.io()).blockingAwait()

/**
 * This is the Single counterpart: it subscribes on io, blocks the caller until the value arrives,
 * and rethrows the stream's error if there is one.
 */
fun <T : Any> Single<T>.getOnIo(): T = subscribeOn(Schedulers.io()).blockingGet()

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    // One day in milliseconds.
    private val day = 86_400_000L

    @Test
    fun aVersion1DatabaseOpensAsVersion5WithItsCigarettes() {
        // A version 1 file holds only the cigarettes table. Two of its three rows share the key
        // 20261015, and the third is on another day.
        oldDatabase(1, "INSERT INTO cigarettes (date_millis, year_month_day_key) " +
            "VALUES (1000, '20261015'), (2000, '20261015'), (3000, '20261016')")

        // The first koin lookup opens the file, so Room migrates it from version 1 to 5 here;
        // firstOrError takes only the first emission of the day's stream.
        val cigarettes = koin<CigarettesLocalRepInterface>().getCigarettesByDay("20261015").firstOrError().getOnIo()

        // The autoincrement ids 1 and 2 survive the migration, and the row keyed 20261016 is left
        // out.
        assertEquals(listOf(1L to "20261015", 2L to "20261015"), cigarettes.map { it.id to it.yearMonthDayKey })
        assertEquals(5, koin<AppDatabase>().openHelper.readableDatabase.version)
        // After migration each of the five tables carries a year_month_day_key column; start_cots
        // is the table name exactly as the schema spells it.
        assertEquals(listOf("cigarette_intervals", "cigarettes", "start_cots", "strength", "weaknesses"),
            rows("SELECT name FROM sqlite_master WHERE type = 'table' AND sql LIKE '%year_month_day_key%' ORDER BY name"))
        // The two columns matched by the patterns, cigarettes_cost_per_day and cigarette_price in
        // the version 3 schema, must come out as REAL.
        assertEquals(listOf("REAL", "REAL"),
            rows("SELECT type FROM pragma_table_info('start_cots') WHERE name LIKE '%cost%' OR name LIKE '%price'"))
    }

    @Test
    fun aVersion3DatabaseKeepsItsStartCostPrices() {
        // A version 3 file already has weaknesses and start_cots with one priced row. 150.5 and
        // 75.25 are exact in binary, so the Float comparison below can be exact.
        oldDatabase(3,
            "CREATE TABLE `weaknesses` (`id` INTEGER, `date_millis` INTEGER NOT NULL, " +
                "`year_month_day_key` TEXT NOT NULL, `weakness_time_sec` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE start_cots (year_month_day_key TEXT NOT NULL, date_millis INTEGER NOT NULL, " +
                "cigarettes_per_day INTEGER NOT NULL, cigarette_price REAL NOT NULL, " +
                "cigarettes_cost_per_day REAL NOT NULL, PRIMARY KEY(year_month_day_key))",
            "INSERT INTO start_cots VALUES ('20261015', 5000, 20, 150.5, 75.25)",
            "INSERT INTO cigarettes (date_millis, year_month_day_key) VALUES (6000, '20261015')")

        // Start 0 puts the lower bound at 1000 ms, so the row at 5000 ms falls inside the range.
        val costs = koin<StartCostLocalRepInterface>().getSavingList(0).getOnIo()

        assertEquals(listOf(StartCost("20261015", 5000, 20, 150.5f, 75.25f)), costs.map { it.startCost })
        // Each saving pairs a start cost with the cigarettes that share its day key.
        assertEquals(listOf(6000L), costs.single().cigarettes.map { it.dateMillis })
    }

    @Test
    fun aDatabaseWhoseSchemaDoesNotMatchIsRefused() {
        // Room's check of the migrated schema fails on the missing tables, and the error names
        // weaknesses.
        oldDatabase(4) // the tables of versions 2 to 4 are missing

        // runCatching keeps the exception, which blockingGet rethrows, so the assertion can
        // inspect it.
        val error = runCatching { koin<CigarettesLocalRepInterface>().getCigarettesByDay("k").firstOrError().getOnIo() }.exceptionOrNull()

        // error.toString() is the failure message, so a wrong error is shown in the test output.
        assertTrue(error.toString(), error is IllegalStateException && "weaknesses" in error.message!!)
    }

    /** Insert, update and delete of each entity, through the int that picks it in daosupport. */
    @Test
    fun eachEntityIsInsertedUpdatedAndDeleted() {
        // Reading the result: after inserting a and b and updating b with the same id 2, the table
        // holds a and the changed b; after deleting a, only the changed row remains.
        assertEquals("1,10,a 2,25,c | 2,25,c", writes(koin<CigarettesLocalRepInterface>(), "cigarettes",
            Cigarette(1, 10, "a"), Cigarette(2, 20, "b"), Cigarette(2, 25, "c")))
        assertEquals("a,10,1 b,25,3 | b,25,3", writes(koin<CigaretteIntervalsLocalRepInterface>(), "cigarette_intervals",
            CigaretteInterval("a", 10, 1), CigaretteInterval("b", 20, 2), CigaretteInterval("b", 25, 3)))
        // In start_cots the day key is the primary key, as in the version 3 schema, so the change
        // to b replaces that row; REAL values print as 1.5, 3.5 and so on.
        assertEquals("a,10,20,1.5,2.5 b,25,10,3.5,4.5 | b,25,10,3.5,4.5", writes(koin<StartCostLocalRepInterface>(), "start_cots",
            StartCost("a", 10, 20, 1.5f, 2.5f), StartCost("b", 20, 20, 1f, 1f), StartCost("b", 25, 10, 3.5f, 4.5f)))
        assertEquals("1,10,a,5 2,25,c,7 | 2,25,c,7", writes(koin<StrengthLocalRepInterface>(), "strength",
            Strength(1, 10, "a", 5), Strength(2, 20, "b", 6), Strength(2, 25, "c", 7)))
        assertEquals("1,10,a,5 2,25,c,7 | 2,25,c,7", writes(koin<WeaknessesLocalRepInterface>(), "weaknesses",
            Weakness(1, 10, "a", 5), Weakness(2, 20, "b", 6), Weakness(2, 25, "c", 7)))
    }

    /** The day reads of the main screen (with getCigarettesByDay, above), each through its *_Impl query. */
    @Test
    fun theMainScreensQueriesReadTheirDaysRows() {
        val db = koin<AppDatabase>()
        koin<CigarettesLocalRepInterface>().insert(listOf(Cigarette(null, 1, "a"), Cigarette(null, 2, "a"), Cigarette(null, 3, "b"))).awaitOnIo()
        koin<StrengthLocalRepInterface>().insert(listOf(Strength(null, 1, "a", 0), Strength(null, 9, "a", 0), Strength(null, 5, "b", 0))).awaitOnIo()
        koin<WeaknessesLocalRepInterface>().insert(listOf(Weakness(null, 1, "a", 40), Weakness(null, 2, "a", 60), Weakness(null, 3, "b", 10))).awaitOnIo()

        // Day a has two cigarettes, and day c has none, which gives a count of 0 rather than no
        // emission.
        assertEquals(listOf(2, 0), listOf("a", "c").map { db.cigarettesDao().getTodayCigarettes(it).firstOrError().getOnIo() })
        // Only the strength rows keyed a are returned: millis 1 and 9, not 5.
        assertEquals(listOf(1L, 9L), db.strengthDao().getStrengthByDay("a").getOnIo().map { it.dateMillis })
        // 40 + 60 seconds of day a; day b's 10 is not counted.
        assertEquals(100L, db.weaknessesDao().getTodayWeaknessTime("a").firstOrError().getOnIo())
    }

    /** Rows from 1 s after the start to 1 s before today's start; no query when there is no room. */
    @Test
    fun startCostBoundsAndDayKeysAndOneIntervalADay() {
        val today = todaysStartMillis()
        val start = today - 3 * day
        val rep = koin<StartCostLocalRepInterface>()
        // Each row's key is its index. The bounds are exclusive, at start + 1000 and today - 1000,
        // so only index 2 (start + 1001) and index 3 (today - 1001) fall inside.
        rep.insert(listOf(start, start + 1000, start + 1001, today - 1001, today - 1000, today)
            .mapIndexed { i, millis -> StartCost("$i", millis, 20, 1f, 1f) }).awaitOnIo()
        assertEquals(listOf("2", "3"), rep.getSavingList(start).getOnIo().map { it.startCost.yearMonthDayKey })
        assertEquals(listOf("2", "3"), rep.getSaving(start).firstOrError().getOnIo().map { it.startCost.yearMonthDayKey })
        // read on the main thread, where Room would refuse to run the query
        assertEquals(emptyList<Any>(), rep.getSavingList(today - 1999).blockingGet())

        // months count from 0, so keys sort by date: 5 January 2026, 31 October 2026, 1 January 2027
        val dates = listOf(Triple(2026, Calendar.JANUARY, 5), Triple(2026, Calendar.OCTOBER, 31), Triple(2027, Calendar.JANUARY, 1))
            .map { (y, m, d) -> Calendar.getInstance().apply { clear(); set(y, m, d) } }
        // toKey joins the year, the two-digit zero-based month and the two-digit day: 31 October
        // 2026 becomes 2026, 09, 31.
        assertEquals(listOf("20260005", "20260931", "20270001"), dates.map { it.toKey() }.sorted())
        // Thirteen hours into a day, toKey followed by fromKey still returns that day's midnight,
        // so a key maps back to the start of its day.
        assertEquals(dates.map { it.timeInMillis }, dates.map { (it.timeInMillis + 13 * 3_600_000L).toKey().fromKey() })

        savePlan()
        prefsRepo().timerSettings = prefsRepo().timerSettings.copy(startTime = start)
        // The second run adds nothing, because intervals are already stored.
        koin<CheckIntervalsUseCase>().execute().awaitOnIo()
        koin<CheckIntervalsUseCase>().execute().awaitOnIo()
        // Three rows, one for each full day from the start, three days back, up to today.
        assertEquals(3L, koin<CigaretteIntervalsLocalRepInterface>().getSavedIntervalsCount().getOnIo())
        // The keys of 3, 2 and 1 days ago, in date order.
        assertEquals((3 downTo 1).map { Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -it) }.toKey() },
            rows("SELECT year_month_day_key FROM cigarette_intervals ORDER BY date_millis"))
    }

    /** Inserts [a] and [b] (as a list), updates [b] to [changed], deletes [a]; the table after each step. */
    private fun <T> writes(rep: BaseLocalRepositoryInterface<T>, table: String, a: T, b: T, changed: T): String {
        // a goes through the single-entity insert and b through the list insert, so both overloads
        // are covered.
        rep.insert(a).awaitOnIo()
        rep.insert(listOf(b)).awaitOnIo()
        rep.update(changed).awaitOnIo()
        val updated = rows("SELECT * FROM $table").joinToString(" ")
        rep.delete(a).awaitOnIo()
        return updated + " | " + rows("SELECT * FROM $table").joinToString(" ")
    }

    // Each row becomes its columns' strings joined by commas; generateSequence stops at the first
    // null, which is returned once the cursor has no next row.
    private fun rows(sql: String): List<String> = koin<AppDatabase>().openHelper.readableDatabase.query(sql).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString(",") { c.getString(it) } else null }.toList()
    }

    /** An older app's database file, built before the app's Koin module opens it. */
    private fun oldDatabase(version: Int, vararg sql: String) {
        // The file name has to be the one the app's database opens, or the migration is never run
        // on it.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("shaman_way_database.db")
        // The databases directory may not exist yet in the test sandbox, and openOrCreateDatabase
        // needs it.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `cigarettes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`date_millis` INTEGER NOT NULL, `year_month_day_key` TEXT NOT NULL)")
            sql.forEach { db.execSQL(it) }
            // This sets SQLite's user_version, which Room reads to choose the migrations to run.
            db.version = version
        }
    }
}
